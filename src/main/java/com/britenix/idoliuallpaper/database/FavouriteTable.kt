/*
 * Keeps ModelLatest.Data records in an EasyTable with autoSetId turned off, and hands out one
 * lazily created instance shared across the app.
 */
package com.britenix.idoliuallpaper.database

import android.content.Context
import com.ali77gh.easydata.sqlite.EasyTable
import com.britenix.idoliuallpaper.model.ModelLatest

class FavouriteTable(context: Context) : EasyTable<ModelLatest.Data>(context, ModelLatest.Data::class.java, autoSetId = false) {
    companion object {
        private var repo: FavouriteTable? = null
        fun getRepo(context: Context): FavouriteTable {
            // Only the first call's context builds the table; later calls return that instance and
            // ignore their context.
            if (repo == null) repo = FavouriteTable(context)
            return repo!!
        }
    }
}
