/*
 * Shows the wallpapers from the "item" extra as full pages in a horizontal list that snaps to one
 * page per swipe. The list and this activity's MainViewModel both go to AdapterDetail.
 */
package com.britenix.idoliuallpaper.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.britenix.idoliuallpaper.adapter.AdapterDetail
import com.britenix.idoliuallpaper.model.ModelLatest
import com.britenix.idoliuallpaper.network.MainViewModel

/**
 * Pages through the "item" list, whose first entry is the tapped wallpaper.
 */
class ActivityDetail : FragmentActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required. If the "item" list is missing, this throws before any view is
        // set.
        val items = intent.getParcelableArrayListExtra<ModelLatest.Data>("item")!!
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Snapping makes each fling settle on one whole page instead of stopping between two
            // wallpapers.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = AdapterDetail(viewModel).apply { setupData(items) }
        })
    }
}
