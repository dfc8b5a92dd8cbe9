package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obvizo.gbuikit.animations.GBUIViewAnimator
import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.data.Settings

/**
 * The row of a form field: its title above what the subclass adds. In error the title turns red.
 */
open class GBFieldCommon(context: Context) : LinearLayout(context), ShadowDecorator {

    override var globalVirtualShadow: GBVirtualShadow? = null
    override var globalShadowListInfo: ShadowListAbstract<*>? = null

    /** The data the row shows now; its listeners write there. */
    var boundData: GBFieldDataCommon? = null

    /** Run when the user's input takes the row out of error. */
    var onErrorCleaned: () -> Unit = {}

    val titleView = TextView(context)
    private val normalTitleColor = titleView.currentTextColor

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = UiUtils.convertDpToPixel(12f, context)
        setPadding(padding, padding / 2, padding, padding / 2)
        titleView.visibility = View.GONE
        addView(titleView)
    }

    /**
     * Shows the field's title (a required field's ends with " *"); subclasses set up their input.
     */
    open fun setField(settings: GBFieldObjectSettings) {
        titleView.text = titleOf(settings)
        titleView.visibility = View.VISIBLE
    }

    /**
     * Shows the data; the row's input writes to it from now on.
     */
    open fun bind(data: GBFieldDataCommon) {
        boundData = data
    }

    open fun setErrorState() {
        titleView.setTextColor(Color.RED)
    }

    open fun setNormalState() {
        titleView.setTextColor(normalTitleColor)
    }

    /**
     * Shakes the row: a sideways bounce back into place.
     */
    fun animateFieldError() {
        GBUIViewAnimator.init(this).bounce(UiUtils.convertDpToPixel(8f, context).toFloat(), 0f).duration(400).build().animatorSet.start()
    }
}

fun titleOf(settings: GBFieldObjectSettings): String =
    Settings.getGbsettingsSectionsFieldsTitle(settings.sectionId, settings.fieldId) + if (settings.isRequired) " *" else ""

fun textWatcher(afterTextChanged: (String) -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterTextChanged(s.toString())
}
