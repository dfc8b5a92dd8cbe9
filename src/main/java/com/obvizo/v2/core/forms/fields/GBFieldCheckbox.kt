/*
 * Shows a checkboxes field as a vertical list of boxes, one per choice, rebuilt on each bind. A
 * box starts ticked when the data's selectedItemsList holds its choice. Ticking or unticking a box
 * adds or removes that choice in the bound data.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.obvizo.gbuikit.styles.GBUIFont
import com.obvizo.gbuikit.utils.setFont
import com.obvizo.v2.core.forms.models.GBFieldCheckboxData
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.data.Settings

/**
 * The row of a checkboxes field: one box per choice, ticked when the data holds it.
 */
class GBFieldCheckbox(context: Context) : GBFieldCommon(context) {

    val boxes = LinearLayout(context).apply { orientation = VERTICAL }
    /**
     * Stays the default font until setField reads the section's field font. setField must run
     * before bind for new boxes to get it.
     */
    private var font = GBUIFont()

    init {
        addView(boxes)
    }

    override fun setField(settings: GBFieldObjectSettings) {
        super.setField(settings)
        font = Settings.getGbsettingsSectionsFieldfont(settings.sectionId)
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        data as GBFieldCheckboxData
        // Each bind rebuilds the list from nothing. This drops any boxes, and their listeners
        // holding an older data object, left from a previous bind.
        boxes.removeAllViews()
        for (choice in data.choicesArray) {
            val box = CheckBox(context)
            box.text = choice
            box.setFont(font)
            box.isChecked = data.selectedItemsList.contains(choice)
            // The listener is set after isChecked, so the initial tick does not fire it and add
            // the choice a second time.
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) data.selectedItemsList.add(choice) else data.selectedItemsList.remove(choice)
            }
            boxes.addView(box)
        }
        data.shouldCleanField = false
    }
}
