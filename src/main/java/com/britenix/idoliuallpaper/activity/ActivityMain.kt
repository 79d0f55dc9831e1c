/*
 * Hosts one fragment at a time in R.id.container and switches between the latest list and the
 * favourites list from two tab views.
 */
package com.britenix.idoliuallpaper.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.britenix.idoliuallpaper.R
import com.britenix.idoliuallpaper.fragment.FragmentFavourite2
import com.britenix.idoliuallpaper.fragment.FragmentLatest

class ActivityMain : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs only on a fresh start. After recreation, the fragment manager restores the fragment
        // that was shown, and this would otherwise swap it for a new latest list.
        if (savedInstanceState == null) show(FragmentLatest())
        findViewById<View>(R.id.tabLatest).setOnClickListener { show(FragmentLatest()) }
        findViewById<View>(R.id.tabFavourite).setOnClickListener { show(FragmentFavourite2()) }
    }

    /**
     * Each tap builds a new fragment, so the old one is discarded even when its own tab is tapped
     * again.
     */
    private fun show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
}
