/*
 * Stores the Application instance and the favourites table in static fields and offers a toast
 * helper.
 */
package com.britenix.idoliuallpaper.activity

import android.app.Application
import android.widget.Toast
import com.britenix.idoliuallpaper.base.corMain
import com.britenix.idoliuallpaper.database.FavouriteTable

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Both fields are lateinit, so reading instance or database before this point throws.
        instance = this
        database = FavouriteTable.getRepo(this)
    }

    companion object {
        lateinit var instance: App
        lateinit var database: FavouriteTable

        /**
         * Callable from any thread: the toast is shown from the main thread.
         */
        fun toast(text: String) = corMain { Toast.makeText(instance, text, Toast.LENGTH_SHORT).show() }
    }
}
