/*
 * Shows a radio field as a RadioGroup that is rebuilt on each bind, with one button per choice in
 * the data's order. The button at the data's selectedChoice index is checked. Whenever the checked
 * button changes, its text goes to the data's updateSelectedChoice, or null when no button has
 * that id.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import com.obvizo.gbuikit.styles.GBUIFont
import com.obvizo.gbuikit.utils.setFont
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.core.forms.models.GBFieldRadioData
import com.obvizo.v2.data.Settings

/**
 * The row of a radio field: one button per choice, in the data's order.
 */
class GBFieldRadio(context: Context) : GBFieldCommon(context) {

    val radioGroup = RadioGroup(context)
    /**
     * Stays the default font until setField reads the section's field font.
     */
    private var font = GBUIFont()

    init {
        addView(radioGroup)
        radioGroup.setOnCheckedChangeListener { group, id ->
            (boundData as GBFieldRadioData?)?.updateSelectedChoice(group.findViewById<RadioButton>(id)?.text?.toString())
        }
    }

    override fun setField(settings: GBFieldObjectSettings) {
        super.setField(settings)
        font = Settings.getGbsettingsSectionsFieldfont(settings.sectionId)
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        data as GBFieldRadioData
        // Read before clearCheck, because clearing fires the listener, which can change the data's
        // selection.
        val selected = data.selectedChoice
        radioGroup.clearCheck()
        radioGroup.removeAllViews()
        data.choicesArray.forEachIndexed { index, choice ->
            val button = RadioButton(context)
            // Each button needs its own id, for check() below and for the listener's findViewById.
            button.id = generateViewId()
            button.text = choice
            button.setFont(font)
            radioGroup.addView(button)
            if (index == selected) radioGroup.check(button.id)
        }
    }
}
