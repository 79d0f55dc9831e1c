/*
 * Pairs a Status with optional data of any type, built through three factory methods.
 */
package com.britenix.idoliuallpaper.network

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun<T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS,data,null)
        }
        fun<T> loading(data: T): Resource<T> {
            return Resource(Status.LOADING,data,null)
        }
        /**
         * Only here may data be null, and no factory sets message.
         */
        fun<T> error(data: T?): Resource<T> {
            return Resource(Status.ERROR,data,null)
        }
    }
}
