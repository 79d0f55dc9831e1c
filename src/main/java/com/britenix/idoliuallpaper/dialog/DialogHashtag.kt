/*
 * Shows a cancelable dialog that lists hashtags as chips in a RecyclerView, wrapping them into
 * centred rows. Each chip shows its tag with a leading # and a capitalised first letter. Tapping a
 * chip closes the dialog and opens ActivityWallpaperHashtag, passing the unmodified tag in the
 * "hashtag" extra. AdapterHashtag is an inner class so that its click handler can reach the
 * dialog's dismiss and context.
 */
package com.britenix.idoliuallpaper.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.britenix.idoliuallpaper.R
import com.britenix.idoliuallpaper.activity.ActivityWallpaperHashtag
import com.britenix.idoliuallpaper.base.BaseRVAdapter
import com.britenix.idoliuallpaper.base.BaseViewHolder
import com.britenix.idoliuallpaper.databinding.DialogHashtagBinding
import com.britenix.idoliuallpaper.databinding.ItemHashtagBinding

class DialogHashtag(context: Context, hashtags: ArrayList<String>) : Dialog(context, R.style.AlertDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogHashtagBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        this.setCancelable(true)

        // Chips are top-aligned within their rows, the gravity resolver centres every chip, and
        // the list scrolls when the rows overflow.
        val layoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.CENTER }
                .setOrientation(1)
                .setRowStrategy(6)
                .withLastRow(true)
                .build()
        binding.recyclerView.layoutManager = layoutManager
        // Adds 40 of spacing between chips, both horizontally and vertically.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(40, 40))
        binding.recyclerView.adapter = AdapterHashtag().apply {
            setupData(hashtags)
        }
    }

    inner class AdapterHashtag : BaseRVAdapter<String, ItemHashtagBinding>() {
        override fun viewHolder(parent: ViewGroup): BaseViewHolder<ItemHashtagBinding> {
            val binding = ItemHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolder(binding)
        }

        override fun convert(binding: ItemHashtagBinding, item: String, position: Int) {
            // Only the first character is uppercased, so "blue sky" shows as "#Blue sky", while
            // the extra sent below keeps "blue sky".
            binding.hashtag.text = "#" + item.replaceFirstChar { it.uppercase() }
            binding.root.setOnClickListener {
                // Dismissing first means the dialog is already gone when the user comes back from
                // the opened screen.
                dismiss()
                val bundle = Bundle()
                bundle.putString("hashtag", item)
                val intent = Intent(context, ActivityWallpaperHashtag::class.java).apply {
                    flags = 0
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
        }
    }
}
