/*
 * Shows a title-less dialog with a transparent background, built from dialog_base, whose title,
 * description and two buttons appear only once their setters are called. The buttons never close
 * the dialog themselves; each callback receives the dialog and decides whether to dismiss it.
 */
package com.britenix.idoliuallpaper.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import com.britenix.idoliuallpaper.R
import android.widget.Button
import android.widget.TextView

class BaseDialog(context: Context, cancelable: Boolean? = false) : Dialog(context, R.style.AlertDialog) {

    init {
        // This must run before setContentView, because window features cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_base)
        // cancelable defaults to false; passing null explicitly throws here.
        this.setCancelable(cancelable!!)
    }

    fun setTitle(text: String) {
        findViewById<TextView>(R.id.dialogTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.dialogTitle).text = text
    }

    fun setDescrtiption(text: String) {
        findViewById<TextView>(R.id.dialogDescription).visibility = View.VISIBLE
        findViewById<TextView>(R.id.dialogDescription).text = text
    }

    /**
     * Calling this again replaces the earlier text and click listener.
     */
    fun setPositiveButton(text: String, callback: (Dialog) -> Unit) {
        findViewById<Button>(R.id.dialogButtonPositive).visibility = View.VISIBLE
        findViewById<Button>(R.id.dialogButtonPositive).text = text
        findViewById<Button>(R.id.dialogButtonPositive).setOnClickListener {
            callback.invoke(this)
        }
    }

    fun setNegativeButton(text: String, callback: (Dialog) -> Unit) {
        findViewById<Button>(R.id.dialogButtonNegative).visibility = View.VISIBLE
        findViewById<Button>(R.id.dialogButtonNegative).text = text
        findViewById<Button>(R.id.dialogButtonNegative).setOnClickListener {
            callback.invoke(this)
        }
    }
}
