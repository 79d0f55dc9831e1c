/*
 * Loads the URL in the "image" extra as a bitmap with Glide and applies it through
 * WallpaperManager. The activity shows no layout and finishes either after applying the wallpaper
 * or after a toast on failure.
 */
package com.britenix.idoliuallpaper.activity

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.britenix.idoliuallpaper.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Sets the "image" extra as the device wallpaper, then closes.
 */
class ActivitySetWallpaper : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the application context keeps the request from being tied to this activity's
        // lifecycle.
        Glide.with(applicationContext).asBitmap().load(intent.getStringExtra("image")).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                WallpaperManager.getInstance(applicationContext).setBitmap(resource)
                finish()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                App.toast(getString(R.string.something_error))
                finish()
            }

            // There is nothing to release, because the bitmap is used only inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
