package com.britenix.idoliuallpaper

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.britenix.idoliuallpaper.activity.ActivityDetail
import com.britenix.idoliuallpaper.activity.ActivityWallpaperHashtag
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.dialog.BaseDialog
import com.britenix.idoliuallpaper.dialog.DialogHashtag
import com.britenix.idoliuallpaper.model.ModelLatest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DialogsAndRowsTest : AppTestBase() {
    @Test
    fun hashtagChipOpensTheWallpapersWithThatTag() {
        openDetail(0).buttonHashtag.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogHashtag
        val chips = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        idle(100)
        assertTrue(chips.layoutManager is ChipsLayoutManager)
        assertEquals(listOf("#Red", "#Idol"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        chips.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)

        val intent = nextStarted()!!
        assertEquals("idol", intent.getStringExtra("hashtag"))
        val grid = Robolectric.buildActivity(ActivityWallpaperHashtag::class.java, intent).setup().get().window.decorView.grid()
        val adapter = grid.adapter as AdapterLatestNative
        waitFor("the tagged wallpapers") { adapter.itemCount > 0 }
        assertEquals(listOf("1", "2", "4", "7", "13"), adapter.data.map { it.id })
        assertEquals(ActivityDetail::class.java.name, tapCell(grid, 0).component!!.className)
    }

    @Test
    fun baseDialogShowsWhatIsSetAndLeavesDismissToTheCallback() {
        val dialog = BaseDialog(startApp())
        val title = dialog.findViewById<TextView>(R.id.dialogTitle)
        val positive = dialog.findViewById<Button>(R.id.dialogButtonPositive)
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, positive.visibility)
        assertFalse(shadowOf(dialog).isCancelable)

        var clicked: Dialog? = null
        dialog.setTitle("Title")
        dialog.setPositiveButton("OK") { clicked = it }
        dialog.show()
        assertEquals("Title", title.text)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialogDescription).visibility)
        positive.performClick()
        assertSame(dialog, clicked)
        assertTrue(dialog.isShowing)
        assertTrue(shadowOf(BaseDialog(startApp(), true)).isCancelable)
    }

    @Test
    fun nativeItemsGetTheAdRow() {
        val adapter = AdapterLatestNative()
        val item = ModelLatest.Data("1", "red.png", 0, "", "IMAGE", 0)
        adapter.setupData(listOf(item.copy(type = "native"), item))
        val parent = FrameLayout(startApp())
        val ad = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(ad, 0)
        assertTrue(ad is AdapterLatestNative.NativeViewHolder)
        assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(1)) is AdapterLatestNative.MainViewHolder)
    }
}
