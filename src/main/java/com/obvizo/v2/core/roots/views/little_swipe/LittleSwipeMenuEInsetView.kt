package com.obvizo.v2.core.roots.views.little_swipe

import android.content.Context
import android.view.View

/**
 * The empty view of a little swipe menu inset.
 */
class LittleSwipeMenuEInsetView(context: Context) : View(context)
