package com.obvizo.v2.core.widgets

import com.obvizo.v2.core.data.models.GBSettingsMargin

/**
 * A widget's margins and which of them apply.
 */
class GBWidgetMarginsInfo(val gbSettingsMargin: GBSettingsMargin,
                          val shouldApplyHorizontalMargins: Boolean = true,
                          val shouldApplyVerticalMargins: Boolean = true)
