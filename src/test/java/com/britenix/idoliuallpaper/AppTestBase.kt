package com.britenix.idoliuallpaper

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.britenix.idoliuallpaper.activity.ActivityDetail
import com.britenix.idoliuallpaper.activity.ActivityMain
import com.britenix.idoliuallpaper.databinding.ItemDetailBinding
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        // Set before any activity is built, so the app started afterwards sees this server's
        // address.
        System.setProperty("api.url", server.url)
    }

    @After
    fun stopServer() = server.stop()

    fun waitFor(what: String, done: () -> Boolean) {
        // Gives up after 10 seconds of wall time.
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each pass advances the main looper 50 ms of simulated time, so posted work and
            // LiveData updates run. The sleep then lets background threads progress.
            idle(50)
            Thread.sleep(10)
        }
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun startApp(): ActivityMain = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    fun View.grid(): RecyclerView = findViewById(R.id.recyclerView)

    /** A grid cell shows its image once its progress bar is gone. */
    fun View.imageLoaded() = findViewById<View>(R.id.progressBar).visibility == View.GONE

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps the loaded cell at position once its image shows, and returns the intent it starts. */
    fun tapCell(grid: RecyclerView, position: Int): Intent {
        // Scrolling first makes sure a holder exists at position.
        grid.scrollToPosition(position)
        // The tap counts only once the cell's image is in, so wait for it.
        waitFor("cell $position") { grid.findViewHolderForAdapterPosition(position)?.itemView?.imageLoaded() == true }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return nextStarted()!!
    }

    /** Opens the detail screen from the latest grid, the intent passing through a Parcel as between activities. */
    fun openDetail(position: Int, grid: RecyclerView = startApp().window.decorView.grid()): ItemDetailBinding {
        // setDataPosition(0) rewinds the parcel, so the read starts at the written intent.
        val parcel = Parcel.obtain().apply { writeParcelable(tapCell(grid, position), 0); setDataPosition(0) }
        val intent = parcel.readParcelable<Intent>(javaClass.classLoader)!!
        val detail = Robolectric.buildActivity(ActivityDetail::class.java, intent).setup().get().window.decorView
        // The download button turning visible marks the detail page as bound.
        waitFor("the detail image") { detail.findViewById<View>(R.id.buttonDownload)?.visibility == View.VISIBLE }
        // The parent of detailImage is the item root that ItemDetailBinding.bind expects.
        return ItemDetailBinding.bind((detail.findViewById<View>(R.id.detailImage).parent as View))
    }

    /**
     * Calls the listener directly, because setting isRefreshing alone does not notify it. It reads
     * the private mListener field by reflection, so it depends on that field's name.
     */
    fun SwipeRefreshLayout.pull() {
        isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
