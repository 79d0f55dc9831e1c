// Stand-in for the ChipsLayoutManager library, which no registry serves: the builder the app calls
// and SpacingItemDecoration. It hands on to flexbox's FlexboxLayoutManager: rows wrap, and the
// gravity resolver's answer for the first item (CENTER or not) decides whether rows are centred.
// The scrolling, orientation, row strategy and last-row settings are accepted and left to flexbox.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ChipsLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    companion object {
        fun newBuilder(context: Context) = Builder(ChipsLayoutManager(context).apply { flexWrap = FlexWrap.WRAP })
    }

    fun interface IChildGravityResolver {
        fun getItemGravity(position: Int): Int
    }

    class Builder(private val manager: ChipsLayoutManager) {
        fun setChildGravity(gravity: Int) = apply {
            manager.alignItems = if (gravity == Gravity.TOP) AlignItems.FLEX_START else AlignItems.CENTER
        }

        fun setScrollingEnabled(enabled: Boolean) = this

        fun setGravityResolver(resolver: IChildGravityResolver) = apply {
            if (resolver.getItemGravity(0) == Gravity.CENTER) manager.justifyContent = JustifyContent.CENTER
        }

        fun setOrientation(orientation: Int) = this

        fun setRowStrategy(strategy: Int) = this

        fun withLastRow(withLastRow: Boolean) = this

        fun build() = manager
    }
}

class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
}
