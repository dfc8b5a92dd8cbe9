package com.obvizo.v2.core.common.cell_parameters

import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.core.data.models.GBSettingsMargin

/**
 * What the cells of a list share: their shadow, their background's shape and their margins.
 */
open class CommonListCellBaseUIParameters(
    var mShadow: GBUIShadow? = null,
    var mBackgroundShape: GBUIShape? = null,
    var mMargins: GBSettingsMargin = GBSettingsMargin(),
) {
    fun hasHorizontalMargins() = mMargins.marginLeft != 0 || mMargins.marginRight != 0
}
