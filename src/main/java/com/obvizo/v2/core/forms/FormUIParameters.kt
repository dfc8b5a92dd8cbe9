package com.obvizo.v2.core.forms

import android.text.TextUtils
import android.view.View
import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.data.Settings
import java.util.Locale

/**
 * What every row of one form shares: its section, its text direction, and the shadow and shape
 * drawn behind the rows.
 */
class FormUIParameters(val mSectionId: String?) {
    val isRtl: Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    val backgroundShadow: GBUIShadow? = Settings.getGbsettingsSectionsBackgroundshadow(mSectionId)
    val backgroundShape: GBUIShape = GBUIShape().apply { customRadius = 8 }
}
