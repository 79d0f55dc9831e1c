/*
 * Shows the entries of App.database in a three-column grid and shows an empty-state layout when
 * there are none. The layout manager, adapter and data are set up in onStarted and again on every
 * onResume. Pull-to-refresh clears the adapter and waits one second. It then rereads the database,
 * fills the adapter if anything is there and stops the spinner.
 */
package com.britenix.idoliuallpaper.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.britenix.idoliuallpaper.activity.App
import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.base.BaseFragment
import com.britenix.idoliuallpaper.base.handlerDelayed
import com.britenix.idoliuallpaper.databinding.FragmentFavourite2Binding

class FragmentFavourite2 : BaseFragment<FragmentFavourite2Binding>() {


    private val adapterLatest = AdapterLatestNative()

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupRecyclerView()
        setupSwipe()

    }

    override fun onResume() {
        super.onResume()
        // Running setup again here picks up database changes made while the fragment was hidden.
        // Each pass also replaces the layout manager and the refresh listener.
        setupRecyclerView()
        setupSwipe()
    }

    private fun setupSwipe() = binding.run {
        swipeRefresh.setOnRefreshListener {
            layoutEmpty.visibility = View.GONE
            adapterLatest.clearData()
            // After the delay, setupData is called only for a non-empty list, so an empty database
            // leaves the cleared adapter empty.
            handlerDelayed(1000) {
                val listData = App.database.toList()
                if (listData.isNotEmpty()) {
                    adapterLatest.setupData(listData)
                    layoutEmpty.visibility = View.GONE
                } else layoutEmpty.visibility = View.VISIBLE
                swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun setupRecyclerView() = binding.run {
        recyclerView.run {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            layoutManager = gridLayoutManager
            adapter = adapterLatest


            //setup data
            val listData = App.database.toList()
            // Unlike the swipe path, this passes the list to the adapter even when it is empty.
            adapterLatest.setupData(listData)
            if (listData.isNotEmpty()) {
                layoutEmpty.visibility = View.GONE
            } else layoutEmpty.visibility = View.VISIBLE

        }
    }
}
