package com.obvizo.v2.core.common.views

import android.content.Context
import android.widget.ImageView

/**
 * The app's image view.
 */
class GBImageView(context: Context) : ImageView(context)
