package com.app.futureforward.webservice

import android.content.Context

import com.app.futureforward.ApiClient

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {

    /**
     * Gson reads the models' SerializedName keys, and the Rx adapter turns every call into an
     * Observable that runs on the io scheduler. The context is not needed to build the service.
     */
    fun createBaseApiService(context: Context?): ApiInterface {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        okHttpClientBuilder.readTimeout(90, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(90, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(90, TimeUnit.SECONDS)
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        // The blog call names its host in ApiInterface; it goes to the blog address that ApiClient.BLOG holds.
        okHttpClientBuilder.addInterceptor { chain ->
            val request = chain.request()
            val url = request.url().toString()
            chain.proceed(if (url.startsWith("https://blog.example/")) request.newBuilder().url(ApiClient.BLOG + url.removePrefix("https://blog.example")).build() else request)
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(ApiClient.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClientBuilder.build())
            .build()
        return retrofit.create(ApiInterface::class.java)
    }
}
