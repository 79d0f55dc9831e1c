package com.britenix.idoliuallpaper.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.ImageView
import com.britenix.idoliuallpaper.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

object Utils {
    /**
     * The address that replaces "localhost" in image URLs; the system property image.host sets it.
     */
    private val imageHost: String = System.getProperty("image.host", "192.168.1.51")

    /**
     * Replaces every "localhost" in the string, not just the host part.
     */
    fun imageUrl(url: String) = url.replace("localhost", imageHost)

    /**
     * onLoaded runs once the image is shown; a failed load never calls it.
     */
    fun loadImage(url: String, imageView: ImageView, onLoaded: () -> Unit) {
        Glide.with(imageView).load(imageUrl(url)).placeholder(R.drawable.placeholder)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves the failure to Glide's own handling on the view.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Runs before Glide sets the drawable on imageView.
                    onLoaded()
                    // false, so Glide still sets the drawable on imageView itself.
                    return false
                }
            }).into(imageView)
    }

    fun getBytesFromFile(file: File) = file.readBytes()

    /**
     * Saves the bytes under name in the shared Pictures folder.
     */
    fun downloadFile(context: Context, bytes: ByteArray, name: String) {
        // This is the shared public Pictures directory, not app storage. A file with the same name
        // is overwritten.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        File(dir, name).writeBytes(bytes)
    }
}
