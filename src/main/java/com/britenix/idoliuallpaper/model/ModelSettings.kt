/*
 * Holds one settings record, the shape that getSettings decodes from the backend.
 */
package com.britenix.idoliuallpaper.model

data class ModelSettings(
    val id: Int,
    val onesignal_id: String,
    val onesignal_rest: String,
    val packagename: String,
    val privacy: String
)
