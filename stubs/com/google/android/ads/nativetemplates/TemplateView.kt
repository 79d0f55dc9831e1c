// Stand-in for the native-ads TemplateView, which no registry serves: ads are not rebuilt, so it is
// a plain empty view.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
