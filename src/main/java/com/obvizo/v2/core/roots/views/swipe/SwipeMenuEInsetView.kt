package com.obvizo.v2.core.roots.views.swipe

import android.content.Context
import android.view.View

/**
 * The empty view of a swipe menu inset.
 */
class SwipeMenuEInsetView(context: Context) : View(context)
