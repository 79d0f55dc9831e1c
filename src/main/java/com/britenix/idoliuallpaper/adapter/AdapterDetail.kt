/*
 * Binds wallpaper detail rows in a list. Each row loads its image with Glide. Once the image is
 * ready, the row shows its preview controls and attaches the apply, hashtag, download and
 * favourite listeners. Apply either downloads a GIF and starts the GIF wallpaper service, or opens
 * the set-wallpaper screen with the image URL. Favourite state is read from and toggled in
 * App.database by item id, and a download is reported through the view model before the file is
 * fetched and saved.
 */
package com.britenix.idoliuallpaper.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.britenix.idoliuallpaper.R
import com.britenix.idoliuallpaper.activity.ActivitySetWallpaper
import com.britenix.idoliuallpaper.activity.App
import com.britenix.idoliuallpaper.base.BaseRVAdapter
import com.britenix.idoliuallpaper.base.BaseViewHolder
import com.britenix.idoliuallpaper.base.corMain
import com.britenix.idoliuallpaper.databinding.ItemDetailBinding
import com.britenix.idoliuallpaper.dialog.DialogHashtag
import com.britenix.idoliuallpaper.dialog.DialogProgress
import com.britenix.idoliuallpaper.model.ModelLatest
import com.britenix.idoliuallpaper.network.MainViewModel
import com.britenix.idoliuallpaper.services.GifWallpaperService
import com.britenix.idoliuallpaper.utils.Utils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model is used here only to report downloads by item id.
 */
class AdapterDetail(
    val viewModel: MainViewModel,
) : BaseRVAdapter<ModelLatest.Data, ItemDetailBinding>() {
    override fun viewHolder(parent: ViewGroup): BaseViewHolder<ItemDetailBinding> {
        // The row is inflated without attaching it to the parent, because the list attaches rows
        // itself.
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun convert(
        binding: ItemDetailBinding,
        item: ModelLatest.Data,
        position: Int
    ) {
        val context = binding.root.context
        // The image URL with its host rewritten, shared by the image, apply and download.
        val url = Utils.imageUrl(item.image)

        // The heart icon reflects the stored state as soon as the row is bound, before the image
        // arrives.
        setIsFavourite(position, binding)
        // A recycled row hides its controls and drops the previous item's listeners until this
        // item's image loads.
        binding.layoutPreview.visibility = View.GONE
        binding.buttonApply.setOnClickListener(null)
        binding.buttonFavourite.setOnClickListener(null)

        Glide.with(binding.detailImage)
            .load(url)
            .placeholder(R.drawable.placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling, and the
                    // preview controls keep no apply or favourite listener for this item.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The view changes are wrapped in corMain, the same helper the download
                    // failure path uses to reach the main thread.
                    corMain {
                        binding.apply {
                            buttonDownload.visibility = View.VISIBLE
                            buttonHashtag.visibility = View.VISIBLE
                            layoutPreview.visibility = View.VISIBLE

                            buttonApply.setOnClickListener {
                                // Premium items, any value other than 0, ignore the apply click
                                // entirely.
                                if (item.premium == 0) {
                                    // The check is an exact, case-sensitive match, so any other
                                    // type value takes the static-image path.
                                    if (item.type == "GIF") {
                                        setWallpaperAsGif(url, context)
                                    } else {
                                        val bundle = Bundle()
                                        // The rewritten URL is passed under the "image" key for
                                        // the set-wallpaper screen to read.
                                        bundle.putString("image", url)
                                        context.startActivity(
                                            Intent(context, ActivitySetWallpaper::class.java).apply {
                                                flags = 0
                                                putExtras(bundle)
                                            }
                                        )
                                    }
                                }
                            }

                            buttonHashtag.setOnClickListener {
                                // Tags are split on commas without trimming; for example, "a, b"
                                // gives "a" and " b", and an empty string gives one empty tag.
                                val dialog = DialogHashtag(context, ArrayList(item.tags.split(",")))
                                dialog.show()
                            }

                            buttonDownload.setOnClickListener {
                                // The download is reported before the file is fetched, so it
                                // counts even if the fetch later fails.
                                addDownload(item.id)
                                downloadWallpaper(url, context)
                            }

                            buttonFavourite.setOnClickListener {
                                // The position captured when this row was bound is used, not one
                                // looked up at click time.
                                setFavourite(position, binding)
                            }
                        }
                    }
                    return false
                }
            })
            .into(binding.detailImage)
    }

    private fun addDownload(id: String) {
        val params = HashMap<String, String>()
        // The item id is the only parameter sent to the view model's addView.
        params["id"] = id

        viewModel.addView(params)
    }

    private fun setIsFavourite(position: Int, binding: ItemDetailBinding) {
        // The position must be a valid index into the adapter's data.
        val id = data[position].id
        // The lookup throws when the item is not stored as a favourite
        try {
            // Only whether this lookup returns or throws matters; its result is not kept.
            App.database.getById(id).image
            binding.buttonFavourite.setImageResource(R.drawable.ic_detail_love_fill)
        } catch (e: Exception) {
            binding.buttonFavourite.setImageResource(R.drawable.ic_detail_love)
        }
    }

    private fun setFavourite(position: Int, binding: ItemDetailBinding) {
        // Insertion is tried first, and any exception from it switches the action to removing the
        // item by id and showing the empty heart.
        try {
            App.database.insert(data[position])
            binding.buttonFavourite.setImageResource(R.drawable.ic_detail_love_fill)
            App.toast(context.getString(R.string.favourite_added))
        } catch (e: Exception) {
            App.database.delete(data[position].id)
            binding.buttonFavourite.setImageResource(R.drawable.ic_detail_love)
            App.toast(context.getString(R.string.favourite_remove))
        }
    }

    private fun setWallpaperAsGif(url: String, context: Context) {
        val progress = DialogProgress(context)
        progress.show()

        // Every GIF is saved under the same file name in the app's external downloads folder, and
        // the progress dialog is dismissed on each outcome.
        PRDownloader.download(url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath, "image.gif")
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    try {
                        // A failure to start the wallpaper service is reported with the generic
                        // error toast.
                        GifWallpaperService.start(context)
                        progress.dismiss()
                    } catch (e: Exception) {
                        App.toast(context.getString(R.string.something_error))
                        progress.dismiss()
                    }
                }

                override fun onError(error: com.downloader.Error?) {
                    App.toast(context.getString(R.string.something_error))
                    progress.dismiss()
                }
            })
    }

    fun downloadWallpaper(url: String, context: Context) {
        val dialog = DialogProgress(context)
        dialog.show()

        // When this is called from the click listener, myLooper is the main looper, so the delayed
        // block runs on the main thread two seconds after the dialog shows.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            // The Glide request yields the fetched image as a local File, not a decoded drawable.
            Glide.with(context)
                .download(url)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Glide calls this off the main thread, so the dialog is dismissed from
                        // the main thread.
                        App.toast(context.getString(R.string.download_failed))
                        corMain { dialog.dismiss() }
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Saving runs on the main dispatcher, and the dialog closes only after
                        // Utils.downloadFile returns.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Each save gets a random UUID name with a .png extension, whatever
                            // format the source image has, so repeated downloads do not share a
                            // name.
                            Utils.downloadFile(context, Utils.getBytesFromFile(resource), "${UUID.randomUUID()}.png")
                            dialog.dismiss()
                            App.toast(context.getString(R.string.download_success))
                        }
                        // Returning false lets Glide finish the request normally after the file is
                        // handed off.
                        return false
                    }
                })
                .submit()
        }, 2000)
    }
}
