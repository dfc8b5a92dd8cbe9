/*
 * Shows a files field as an add button with the picked files' names below it, one per line. A tap
 * asks the listener for files for this field's id. The returned URIs are appended to the data as
 * strings, and the row is redrawn only if it still shows that data.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.obvizo.v2.R
import com.obvizo.v2.core.forms.indicators.GBFieldFileIndicator
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldFileData

/**
 * The row of a files field: a button that asks the listener for files, and their names.
 */
class GBFieldFile(context: Context, private val fileFieldListener: GBFieldFileIndicator.FormFileFieldListener) : GBFieldCommon(context) {

    val addButton = Button(context)
    val filesView = TextView(context)

    init {
        addButton.setText(R.string.form_add_files)
        addView(addButton)
        addView(filesView)
        addButton.setOnClickListener {
            (boundData as GBFieldFileData?)?.let { data ->
                fileFieldListener.onFilesRequested(data.fieldObjectSettings.fieldId) { uris ->
                    data.files.addAll(uris.map { it.toString() })
                    // The callback may arrive after the row was recycled for another field. In
                    // that case only the data is updated.
                    if (boundData === data) bind(data)
                }
            }
        }
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        // Shows each URI's last path segment, or the whole string when it has none.
        filesView.text = (data as GBFieldFileData).files.joinToString("\n") { Uri.parse(it).lastPathSegment ?: it }
    }
}
