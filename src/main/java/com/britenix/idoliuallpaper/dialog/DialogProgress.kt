/*
 * Shows a progress dialog that cannot be cancelled. Its dismiss is deferred by one second on the
 * calling thread's looper, so the dialog stays visible briefly even when the work finishes fast.
 */
package com.britenix.idoliuallpaper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window
import com.britenix.idoliuallpaper.R
import com.britenix.idoliuallpaper.databinding.DialogProgressBinding

class DialogProgress(context: Context) : Dialog(context, R.style.AlertDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        this.setCancelable(false)
    }

    override fun dismiss() {
        // Keep the dialog visible for a short moment before closing
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                super.dismiss()
            } catch (e: Exception) {
            }
        }, 1000)
    }
}
