/*
 * Two ad-provider choices for code that selects where ads come from.
 */
package com.britenix.idoliuallpaper.enum_

enum class AdsProvider {
    ADMOB,
    DISABLE,
}
