package com.app.futureforward

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        private var retrofit: Retrofit? = null
        /** The server's address: the system property "futureforward.server" when set (local runs and tests), else the one the app was built for. */
        val SERVER: String = System.getProperty("futureforward.server") ?: "http://203.0.113.10:3000"
        /** The blog's address: the system property "futureforward.blog" when set, else the one ApiInterface names. */
        val BLOG: String = System.getProperty("futureforward.blog") ?: "https://blog.example"
        val BASE_URL = "$SERVER/api/user/"
        val client: Retrofit
            get() {
                val okHttpClientBuilder = OkHttpClient.Builder()
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                okHttpClientBuilder.readTimeout(90, TimeUnit.SECONDS)
                okHttpClientBuilder.connectTimeout(90, TimeUnit.SECONDS)
                okHttpClientBuilder.writeTimeout(90, TimeUnit.SECONDS)
                okHttpClientBuilder.addInterceptor(loggingInterceptor)

                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClientBuilder.build())
                        .build()
                }
                return retrofit!!
            }

    }

}
