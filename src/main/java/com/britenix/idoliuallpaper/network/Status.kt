/*
 * Lists the three states a Resource can report.
 */
package com.britenix.idoliuallpaper.network

enum class Status {
    SUCCESS,ERROR,LOADING
}
