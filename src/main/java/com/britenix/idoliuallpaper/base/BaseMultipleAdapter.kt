/*
 * Adapter base for lists with several row layouts. Subclasses map each position to a view type and
 * build the holders. setupData, addMoreData and clearData change the list and notify the
 * RecyclerView.
 */
package com.britenix.idoliuallpaper.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * viewHolder returns one holder per view type, indexed by the type that setViewType gives.
 */
abstract class BaseMultipleAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = ArrayList<T>()

    abstract fun viewHolder(parent: ViewGroup): ArrayList<RecyclerView.ViewHolder>

    abstract fun convert(viewHolder: RecyclerView.ViewHolder, item: T, position: Int, viewType: Int)

    abstract fun setViewType(position: Int): Int

    @SuppressLint("NotifyDataSetChanged")
    fun setupData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addMoreData(list: List<T>) {
        // Existing rows keep their positions. For example, with 20 rows and 10 new items, rows 20
        // to 29 are reported as inserted.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = setViewType(position)

    /**
     * Every call builds the full list of holders and returns the one at index viewType.
     * setViewType must therefore return an index within that list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolder(parent)[viewType]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        convert(holder, data[position], position, holder.itemViewType)

    override fun getItemCount() = data.size
}
