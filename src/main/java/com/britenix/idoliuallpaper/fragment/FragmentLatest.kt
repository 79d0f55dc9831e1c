/*
 * Loads the latest items from the view model one page at a time into a three-column grid.
 * setupData asks for page currentPage and stores last_page from the response. If that page is
 * still in range, it replaces the adapter data on the first load or appends it on later loads,
 * then advances currentPage. Scrolling to the last fully visible item loads the next page only
 * when canLoad passes and isLoading shows no request in flight. A swipe resets paging to page 1
 * and reloads.
 */
package com.britenix.idoliuallpaper.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.britenix.idoliuallpaper.adapter.AdapterLatestNative
import com.britenix.idoliuallpaper.base.BaseFragment
import com.britenix.idoliuallpaper.databinding.FragmentBaseBinding
import com.britenix.idoliuallpaper.model.ModelLatest
import com.britenix.idoliuallpaper.network.Status

class FragmentLatest : BaseFragment<FragmentBaseBinding>() {

    private var currentPage = 1
    private var lastPage = 0
    private var isLoading = false


    private val adapterLatest = AdapterLatestNative()

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupRecyclerView()
        setupSwipe()
    }

    private fun setupSwipe() = binding.run {
        swipeRefresh.setOnRefreshListener {
            currentPage = 1
            // Setting lastPage to 1 lets canLoad accept page 1 until the response supplies the
            // real last page.
            lastPage = 1
            adapterLatest.clearData()
            setupData()
        }
    }

    private fun setupRecyclerView() = binding.run {
        recyclerView.run {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            layoutManager = gridLayoutManager
            adapter = adapterLatest


            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val countItem = gridLayoutManager.itemCount
                    val lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                    val isLastPosition = countItem - 1 == lastVisiblePosition
                    // Example: with 30 items, the next page loads only once position 29 is
                    // completely visible.
                    if (isLastPosition && canLoad()) if (!isLoading) setupData(false)
                }
            })
        }
        setupData()
    }


    private fun setupData(first: Boolean = true) {
        isLoading = true
        getData {
            // The last page is taken from every response, so a shrinking result set stops paging.
            // Example: currentPage 3 with last_page 5 appends the data and moves to page 4.
            lastPage = it.last_page
            if (canLoad()) {
                if (first) adapterLatest.setupData(it.data)
                else adapterLatest.addMoreData(it.data)
                currentPage++
                isLoading = false
            }
        }
    }

    /**
     * lastPage starts at 0, so scroll-triggered loads are refused until the first response
     * arrives.
     */
    fun canLoad(): Boolean = currentPage <= lastPage

    private fun getData(callback: (ModelLatest) -> Unit) {
        val params = hashMapOf<String, String>()
        params["page"] = currentPage.toString()
        viewModel.getLatest(params).observe(this) { res ->
            when (res.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    callback(res.data!!)
                    loading.dismiss()
                    setLoading(false)
                }

                Status.ERROR -> {
                    // A failed page may be requested again on the next scroll.
                    isLoading = false
                    setLoading(false)
                }
            }
        }
    }

    /**
     * The parameter shadows the isLoading field; this only drives the refresh spinner and leaves
     * the paging guard unchanged.
     */
    private fun setLoading(isLoading: Boolean) = binding.run {
        swipeRefresh.isRefreshing = isLoading
    }
}
