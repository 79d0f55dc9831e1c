/*
 * Holds a row's view binding. The binding's root becomes the item view.
 */
package com.britenix.idoliuallpaper.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
