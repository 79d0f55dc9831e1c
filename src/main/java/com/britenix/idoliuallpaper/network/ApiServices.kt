/*
 * Declares the backend endpoints as suspend functions that Retrofit turns into GET requests, each
 * sent with the same fixed X-Authorization header. The paths are relative, so they resolve against
 * the base URL that RetrofitBuilder.build sets. Query parameters come from maps the caller
 * supplies. Every wallpaper listing decodes into ModelLatest, while the two add endpoints return
 * nothing and are called only for their effect on the server.
 */
package com.britenix.idoliuallpaper.network

import com.britenix.idoliuallpaper.model.ModelAdmob
import com.britenix.idoliuallpaper.model.ModelCategories
import com.britenix.idoliuallpaper.model.ModelHome
import com.britenix.idoliuallpaper.model.ModelLatest
import com.britenix.idoliuallpaper.model.ModelSettings

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface ApiServices {

    @Headers("X-Authorization: API_KEY_X")
    @GET("admob")
    suspend fun getAdmob(
    ): ModelAdmob

    @Headers("X-Authorization: API_KEY_X")
    @GET("categories")
    suspend fun getCategories(@QueryMap option: Map<String, String>
    ): ModelCategories

    @Headers("X-Authorization: API_KEY_X")
    @GET("home")
    suspend fun getHome(
    ): ArrayList<ModelHome>

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/cid")
    suspend fun getList(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper")
    suspend fun getLatest(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/live")
    suspend fun getLive(@QueryMap option: Map<String, String>
    ): ModelLatest


    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/download")
    suspend fun getMostDownloaded(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/popular")
    suspend fun getPopular(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/premium")
    suspend fun getPremiumOrFree(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/random")
    suspend fun getRandom(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("wallpaper/hashtag")
    suspend fun getSearch(@QueryMap option: Map<String, String>
    ): ModelLatest

    @Headers("X-Authorization: API_KEY_X")
    @GET("settings")
    suspend fun getSettings(
    ): ModelSettings

    /**
     * With no return type the body is discarded, but a non-2xx reply still throws HttpException to
     * the caller.
     */
    @Headers("X-Authorization: API_KEY_X")
    @GET("add/show/wallpaper/")
    suspend fun addView(@QueryMap option: Map<String, String>
    )

    @Headers("X-Authorization: API_KEY_X")
    @GET("add/download/wallpaper/")
    suspend fun addDownload(@QueryMap option: Map<String, String>
    )
}
