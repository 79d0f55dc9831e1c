/*
 * corMain launches a block on the main thread in a fresh scope tied to no lifecycle.
 * handlerDelayed posts a block to the main thread after delayMillis.
 */
package com.britenix.idoliuallpaper.base

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun corMain(block: suspend CoroutineScope.() -> Unit) = CoroutineScope(Dispatchers.Main).launch(block = block)

fun handlerDelayed(delayMillis: Long, block: () -> Unit) =
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
