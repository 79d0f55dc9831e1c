/*
 * Maps one wallpaper entry from JSON through Gson, with each SerializedName matching its property
 * name, so renaming a property keeps the JSON key.
 */
package com.britenix.idoliuallpaper.model

import com.google.gson.annotations.SerializedName

data class ModelWallpaper(
    @SerializedName("cid")
    val cid: Int,
    @SerializedName("download")
    val download: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("premium")
    val premium: Int,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("view")
    val view: Int
)
