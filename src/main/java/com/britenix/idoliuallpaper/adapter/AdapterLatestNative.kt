/*
 * Shows wallpaper entries in a RecyclerView, where entries typed "native" get their own row layout
 * and all others get a wallpaper card. setViewType picks the row kind from each entry's type,
 * viewHolder supplies one holder per kind, and convert sends each entry to the matching holder. A
 * card gets its count, badge and click action only inside the image-loading callback.
 */
package com.britenix.idoliuallpaper.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.britenix.idoliuallpaper.R
import com.britenix.idoliuallpaper.activity.ActivityDetail
import com.britenix.idoliuallpaper.base.BaseMultipleAdapter
import com.britenix.idoliuallpaper.base.BaseViewHolder
import com.britenix.idoliuallpaper.databinding.ItemNativeListBinding
import com.britenix.idoliuallpaper.databinding.ItemWallpaperBinding
import com.britenix.idoliuallpaper.model.ModelLatest.Data
import com.britenix.idoliuallpaper.utils.Utils

class AdapterLatestNative : BaseMultipleAdapter<Data>() {
    companion object {
        const val VIEW_ITEM = 0
        const val VIEW_NATIVE = 1
    }
    inner class MainViewHolder(binding: ItemWallpaperBinding) : BaseViewHolder<ItemWallpaperBinding>(binding) {
        fun bind(item : Data, position: Int){
            // A recycled row shows its progress bar again, without the previous item's texts, badge
            // or click listener.
            binding.progressBar.visibility = View.VISIBLE
            binding.wallpaperView.text = ""
            binding.cardType.visibility = View.GONE
            binding.root.setOnClickListener(null)
            // Until Utils.loadImage invokes this callback, the row has no click action and shows
            // only its progress bar.
            Utils.loadImage(item.image, binding.wallpaperImage) {
                val context = binding.root.context
                binding.progressBar.visibility = View.GONE
                binding.wallpaperView.text = item.view.toString()

                // Only "IMAGE" hides the badge; any other type shows it.
                binding.cardType.visibility = if (item.type == "IMAGE") View.GONE else View.VISIBLE
                // Any type other than "VIDEO", including unexpected ones, gets the gif label.
                binding.wallpaperType.text = if (item.type == "VIDEO"){
                    context.getString(R.string.type_video)
                }else{
                    context.getString(R.string.type_gif)
                }
                binding.root.setOnClickListener {
                    // The count is raised in the adapter's own data, and notifyItemChanged rebinds
                    // the row so the new number appears.
                    data[position].view++
                    notifyItemChanged(position)

                    // The detail list runs from the clicked entry to the end; for example,
                    // position 3 of 10 entries passes 7 entries, starting with the clicked one.
                    val items = ArrayList<Data>(data.subList(position,data.size))
                    Bundle().apply bundle@{
                        putParcelableArrayList("item", items)
                        putInt("position",position)
                        context.startActivity(Intent(context, ActivityDetail::class.java).apply {
                            flags = 0
                            putExtras(this@bundle)
                        })
                    }
                }
            }
        }
    }
    inner class NativeViewHolder(binding : ItemNativeListBinding) : BaseViewHolder<ItemNativeListBinding>(binding)

    /**
     * The wallpaper holder comes first and the native holder second, in the same order as
     * VIEW_ITEM = 0 and VIEW_NATIVE = 1.
     */
    override fun viewHolder(parent: ViewGroup): ArrayList<RecyclerView.ViewHolder> = arrayListOf(
        MainViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)),
        NativeViewHolder(ItemNativeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    )

    override fun convert(viewHolder: RecyclerView.ViewHolder, item: Data, position: Int, viewType: Int) {
        /**
         * This is the same "native" test as in setViewType, so each cast meets the holder type
         * created for that row.
         */
        if (data[position].type == "native"){
            (viewHolder as NativeViewHolder).binding
        }else{
            (viewHolder as MainViewHolder).bind(item,position)
        }
    }

    override fun setViewType(position: Int): Int {
        // The comparison is case-sensitive, so a type such as "Native" gets a wallpaper card.
        return if (data[position].type == "native"){
            VIEW_NATIVE
        }else{
            VIEW_ITEM
        }
    }


}
