package com.britenix.idoliuallpaper.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * Each call builds a new Retrofit instance; base URL must end with a slash for relative paths.
     * The system property api.url replaces the default base URL.
     */
    fun build() : ApiServices{
        return Retrofit.Builder().baseUrl(System.getProperty("api.url", "https://backend.example/api/v4/")).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiServices::class.java)
    }
}
