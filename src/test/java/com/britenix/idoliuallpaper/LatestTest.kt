package com.britenix.idoliuallpaper

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.databinding.ItemWallpaperBinding
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LatestTest : AppTestBase() {
    @Test
    fun gridLoadsPagesRefreshesAndStopsAtLastPage() {
        val root = startApp().window.decorView
        val grid = root.grid()
        val adapter = grid.adapter as AdapterLatestNative
        waitFor("page 1") { adapter.data.size == 12 }
        assertEquals((1..12).map { "$it" }, adapter.data.map { it.id })
        val cells = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        waitFor("the images") { cells.all { it.imageLoaded() } }
        val (still, gif) = cells.map { ItemWallpaperBinding.bind(it) }
        assertEquals(View.GONE, still.cardType.visibility)
        assertEquals(View.VISIBLE, gif.cardType.visibility)
        assertEquals("GIF", gif.wallpaperType.text)
        assertEquals("25", gif.wallpaperView.text)

        grid.scrollToPosition(11)
        waitFor("page 2") { adapter.data.size == 14 }
        grid.scrollToPosition(13)
        idle(500)
        assertEquals(listOf("/wallpaper?page=1", "/wallpaper?page=2"), server.requests.filter { it.startsWith("/wallpaper?") })

        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.pull()
        waitFor("the refresh") { !swipe.isRefreshing }
        assertEquals(12, adapter.data.size)
        assertEquals("/wallpaper?page=1", server.requests.last { it.startsWith("/wallpaper?") })
    }

    @Test
    fun pageThatFailedLoadsOnTheNextScroll() {
        val grid = startApp().window.decorView.grid()
        val adapter = grid.adapter as AdapterLatestNative
        waitFor("page 1") { adapter.data.size == 12 }
        server.stop()
        grid.scrollToPosition(11)
        repeat(20) { idle(50); Thread.sleep(50) }
        server = BackendServer(port = URI(server.url).port)
        grid.scrollToPosition(0)
        idle(100)
        grid.scrollToPosition(11)
        waitFor("page 2") { adapter.data.size == 14 }
    }

    @Test
    fun unreachableServerStopsTheSpinner() {
        server.stop()
        val root = startApp().window.decorView
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        waitFor("the spinner to stop") { !swipe.isRefreshing }
        assertEquals(0, root.grid().adapter!!.itemCount)
        assertFalse(swipe.isRefreshing)
    }
}
