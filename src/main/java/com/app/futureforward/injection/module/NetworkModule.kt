/*
 * Gives Dagger a Retrofit client and the ApiInterface it generates. providePostApi needs the
 * Retrofit from provideRetrofitInterface, so Dagger resolves that one first. Both are @Reusable,
 * so Dagger may cache and share instances.
 */
package com.app.futureforward.injection.module

import com.app.futureforward.ApiClient
import com.app.futureforward.webservice.ApiInterface
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {
    @JvmStatic
    @Provides
    @Reusable
    @JvmName("provideRetrofitInterface\$app_release")
    internal fun provideRetrofitInterface(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl("${ApiClient.SERVER}/api/user/")
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .build()
        return retrofit
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun providePostApi(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
