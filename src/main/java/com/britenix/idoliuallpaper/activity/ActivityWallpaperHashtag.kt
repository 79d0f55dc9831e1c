/*
 * Fetches wallpapers matching the "hashtag" extra through MainViewModel.getSearch and shows them
 * in a three-column grid, reusing the fragment_base layout.
 */
package com.britenix.idoliuallpaper.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.databinding.FragmentBaseBinding
import com.britenix.idoliuallpaper.network.MainViewModel
import com.britenix.idoliuallpaper.network.Status

/**
 * Grid of the wallpapers that carry the "hashtag" extra.
 */
class ActivityWallpaperHashtag : FragmentActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapterLatest = AdapterLatestNative()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapterLatest
        // Pull-to-refresh is turned off, so the refresh spinner only mirrors the request state set
        // below.
        binding.swipeRefresh.isEnabled = false
        // The extra is required. The LiveData emits LOADING first, then SUCCESS or ERROR. On ERROR
        // the spinner stops and the grid keeps what it held, which is empty on the first load.
        viewModel.getSearch(mapOf("hashtag" to intent.getStringExtra("hashtag")!!)).observe(this) { res ->
            binding.swipeRefresh.isRefreshing = res.status == Status.LOADING
            if (res.status == Status.SUCCESS) adapterLatest.setupData(res.data!!.data)
        }
    }
}
