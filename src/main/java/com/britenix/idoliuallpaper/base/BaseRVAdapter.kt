/*
 * Adapter base for single-layout lists. It holds the items, asks subclasses for a holder and binds
 * each item through convert.
 */
package com.britenix.idoliuallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRVAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseViewHolder<VB>>() {
    val data = ArrayList<T>()
    lateinit var context: Context

    abstract fun viewHolder(parent: ViewGroup): BaseViewHolder<VB>

    abstract fun convert(binding: VB, item: T, position: Int)

    /**
     * Replaces every item and redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // context is set when the first holder is created, so convert can use it. Reading it
        // earlier throws.
        context = parent.context
        return viewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) =
        convert(holder.binding, data[position], position)

    override fun getItemCount() = data.size
}
