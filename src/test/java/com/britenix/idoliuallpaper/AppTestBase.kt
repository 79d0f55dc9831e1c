package com.britenix.idoliuallpaper

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.britenix.idoliuallpaper.activity.ActivityMain
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in, points the app at it, and lets the main looper run while waiting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer()
        System.setProperty("api.url", server.url)
    }

    @After
    fun stopServer() = server.stop()

    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun startApp(): ActivityMain = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    fun ActivityMain.grid(): RecyclerView = findViewById(R.id.recyclerView)
}
