package com.britenix.idoliuallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.databinding.ItemWallpaperBinding
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The start (README): runs the launcher activity against the backend stand-in, prints the latest
 * grid and saves target/screenshot.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val root = startApp().window.decorView
        val grid = root.grid()
        val adapter = grid.adapter as AdapterLatestNative
        waitFor("the first images") {
            grid.childCount > 0 && (0 until grid.childCount).all { grid.getChildAt(it).imageLoaded() }
        }
        println("Latest wallpapers (${adapter.data.size} loaded):")
        for (i in 0 until grid.childCount) {
            val holder = grid.getChildViewHolder(grid.getChildAt(i)) as AdapterLatestNative.MainViewHolder
            val cell = holder.binding as ItemWallpaperBinding
            val badge = if (cell.cardType.visibility == View.VISIBLE) cell.wallpaperType.text else "-"
            println("  #${adapter.data[holder.bindingAdapterPosition].id}  views ${cell.wallpaperView.text}  badge $badge")
        }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/screenshot.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
