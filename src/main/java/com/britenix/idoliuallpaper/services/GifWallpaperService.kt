/*
 * Each engine decodes the GIF once when it is created, then draws frames on the main looper, and
 * each drawn frame posts the next after that frame's delay. Hiding the wallpaper cancels the
 * pending frame, and showing it restarts the loop. start opens the system live wallpaper picker
 * with this service preselected.
 */
package com.britenix.idoliuallpaper.services

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.io.File

/**
 * Live wallpaper that plays the image.gif saved in the app's Downloads folder.
 */
class GifWallpaperService : WallpaperService() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, GifWallpaperService::class.java))
            })
        }
    }

    override fun onCreateEngine(): Engine = GifEngine()

    inner class GifEngine : Engine() {
        private val handler = Handler(Looper.getMainLooper())
        // A single shared Runnable lets removeCallbacks cancel whichever frame is pending.
        private val nextFrame = Runnable { drawFrame() }
        // The whole file is read while the engine is constructed, so image.gif must exist by then
        // or creation throws.
        private val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter())).apply {
            read(File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "image.gif").readBytes())
        }

        override fun onVisibilityChanged(visible: Boolean) {
            handler.removeCallbacks(nextFrame)
            if (visible) drawFrame()
        }

        override fun onDestroy() = handler.removeCallbacks(nextFrame)

        /**
         * Moves to the next frame and draws it stretched over the canvas.
         */
        fun draw(canvas: Canvas) {
            decoder.advance()
            val frame = decoder.nextFrame ?: return
            // The destination rectangle is the full canvas, so the frame is stretched to fill it
            // regardless of its aspect ratio.
            canvas.drawBitmap(frame, null, Rect(0, 0, canvas.width, canvas.height), null)
        }

        private fun drawFrame() {
            // A null canvas means the surface is not ready. Returning here posts no next frame, so
            // drawing resumes only on the next visibility change.
            val canvas = surfaceHolder.lockCanvas() ?: return
            try {
                draw(canvas)
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
            // nextDelay is read after advance, so it is the delay of the frame just drawn. For
            // example, a frame with a 100 ms delay stays on screen for 100 ms.
            handler.postDelayed(nextFrame, decoder.nextDelay.toLong())
        }
    }
}
