package com.app.futureforward.injection.module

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
    internal fun provideRetrofitInterface(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:3000/api/user/")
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
