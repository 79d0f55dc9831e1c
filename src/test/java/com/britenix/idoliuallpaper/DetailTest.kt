package com.britenix.idoliuallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britenix.idoliuallpaper.activity.ActivityDetail
import com.britenix.idoliuallpaper.activity.ActivityMain
import com.britenix.idoliuallpaper.activity.ActivitySetWallpaper
import com.britenix.idoliuallpaper.activity.App
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.databinding.ItemDetailBinding
import com.britenix.idoliuallpaper.databinding.ItemWallpaperBinding
import com.britenix.idoliuallpaper.model.ModelLatest
import com.britenix.idoliuallpaper.services.GifWallpaperService
import com.bumptech.glide.Glide
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DetailTest : AppTestBase() {
    companion object {
        val GREY = Color.parseColor("#9E9E9E")
        val RED = Color.parseColor("#E53935")
    }

    /** Robolectric's own WallpaperManager shadow needs a class that SDK 35 lacks, so this one records the bitmap. */
    @Implements(WallpaperManager::class)
    class WallpaperShadow {
        @Implementation
        fun setBitmap(image: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            wallpaper = image
            return 1
        }

        companion object {
            var wallpaper: Bitmap? = null
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private fun image(name: String) = File("stubs/backend/images/$name").readBytes()
    private fun toast(id: Int) = waitFor("toast ${context.getString(id)}") { ShadowToast.getTextOfLatestToast() == context.getString(id) }
    private fun heartColour(cell: ItemDetailBinding) = (cell.buttonFavourite.drawable as BitmapDrawable).bitmap.getPixel(24, 24)

    @Test
    fun tapOpensDetailWithTheTappedItemFirst() {
        val grid = startApp().window.decorView.grid()
        val intent = tapCell(grid, 1)
        val adapter = grid.adapter as AdapterLatestNative
        idle(100)
        assertEquals(26, adapter.data[1].view)
        assertEquals("26", grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.wallpaperView).text)
        assertEquals(ActivityDetail::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals((2..12).map { "$it" }, intent.getParcelableArrayListExtra<ModelLatest.Data>("item")!!.map { it.id })
        val cell = openDetail(1, grid)
        assertEquals(View.VISIBLE, cell.buttonHashtag.visibility)
        assertEquals(View.VISIBLE, cell.layoutPreview.visibility)
    }

    @Test
    fun recycledRowsDropThePreviousItemsControlsUntilTheirImageLoads() {
        server.items[3].asJsonObject.addProperty("image", "missing.png")
        val grid = startApp().window.decorView.grid()
        val cell = openDetail(0, grid)
        val list = cell.root.parent as RecyclerView
        list.adapter!!.bindViewHolder(list.getChildViewHolder(cell.root), 3)
        idle(500)
        assertEquals(View.GONE, cell.layoutPreview.visibility)
        val favourites = App.database.toList().map { it.id }
        cell.buttonApply.performClick()
        cell.buttonFavourite.performClick()

        val row = grid.findViewHolderForAdapterPosition(1)!!
        waitFor("cell 1") { row.itemView.imageLoaded() }
        grid.adapter!!.bindViewHolder(row, 3)
        idle(500)
        assertFalse(row.itemView.imageLoaded())
        assertEquals("", ItemWallpaperBinding.bind(row.itemView).wallpaperView.text.toString())
        row.itemView.performClick()
        idle(100)
        assertNull(nextStarted())
        assertEquals(favourites, App.database.toList().map { it.id })
    }

    @Test
    fun heartStoresAndRemovesFavourites() {
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup()
        val root = main.get().window.decorView
        val grid = root.grid()
        var cell = openDetail(0, grid)
        assertEquals(GREY, heartColour(cell))
        cell.buttonFavourite.performClick()
        toast(R.string.favourite_added)
        assertEquals(RED, heartColour(cell))
        assertEquals(listOf("1"), App.database.toList().map { it.id })

        cell = openDetail(0, grid)
        assertEquals(RED, heartColour(cell))
        root.findViewById<View>(R.id.tabFavourite).performClick()
        idle(100)
        assertEquals(listOf("1"), (root.grid().adapter as AdapterLatestNative).data.map { it.id })
        assertEquals(View.GONE, root.findViewById<View>(R.id.layoutEmpty).visibility)

        cell.buttonFavourite.performClick()
        toast(R.string.favourite_remove)
        assertEquals(GREY, heartColour(cell))
        main.pause().resume()
        assertEquals(0, root.grid().adapter!!.itemCount)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layoutEmpty).visibility)

        cell.buttonFavourite.performClick()
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        idle(1000)
        assertEquals(1, root.grid().adapter!!.itemCount)
        assertEquals(View.GONE, root.findViewById<View>(R.id.layoutEmpty).visibility)
    }

    @Test
    fun downloadSavesTheImageAndCountsAView() {
        val cell = openDetail(0)
        cell.buttonDownload.performClick()
        toast(R.string.download_success)
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("[0-9a-f-]{36}\\.png")))
        assertArrayEquals(image("red.png"), saved.readBytes())
        assertEquals(11, server.items[0].asJsonObject["view"].asInt)

        server.stop()
        Thread { Glide.get(context).clearDiskCache() }.apply { start() }.join()
        cell.buttonDownload.performClick()
        toast(R.string.download_failed)
        idle(1000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun applySetsAStillWallpaperButNotAPremiumOne() {
        openDetail(0).buttonApply.performClick()
        val intent = nextStarted()!!
        assertEquals(server.url + "images/red.png", intent.getStringExtra("image"))
        Robolectric.buildActivity(ActivitySetWallpaper::class.java, intent).setup()
        waitFor("the wallpaper") { WallpaperShadow.wallpaper != null }
        assertEquals(image("red.png").let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(1, 1), WallpaperShadow.wallpaper!!.getPixel(1, 1))

        openDetail(2).buttonApply.performClick()
        idle(100)
        assertNull(nextStarted())
    }

    @Test
    fun applyGifSetsTheLiveWallpaperThatDrawsItsFrames() {
        val cell = openDetail(1)
        cell.buttonApply.performClick()
        var chooser: Intent? = null
        waitFor("the live wallpaper chooser") { nextStarted()?.also { chooser = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser!!.action)
        assertEquals(ComponentName(context, GifWallpaperService::class.java),
            chooser!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertArrayEquals(image("wave.gif"), File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "image.gif").readBytes())
        val engine = Robolectric.setupService(GifWallpaperService::class.java).onCreateEngine() as GifWallpaperService.GifEngine
        val frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888)
        engine.draw(Canvas(frame))
        assertEquals(Color.parseColor("#00ACC1"), frame.getPixel(5, 5))
        engine.draw(Canvas(frame))
        assertEquals(Color.parseColor("#D81B60"), frame.getPixel(5, 5))

        server.stop()
        cell.buttonApply.performClick()
        toast(R.string.something_error)
        idle(1000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
