/*
 * Five wallpaper categories; the constants are lowercase, so name() returns lowercase text.
 */
package com.britenix.idoliuallpaper.enum_

enum class Wallpaper {
    latest,
    popular,
    random,
    downloaded,
    live,
}
