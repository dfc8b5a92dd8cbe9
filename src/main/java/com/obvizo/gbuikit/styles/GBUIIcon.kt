package com.obvizo.gbuikit.styles

import android.graphics.drawable.Drawable

/**
 * An icon shown by a field's indicator.
 */
class GBUIIcon(val drawable: Drawable)
