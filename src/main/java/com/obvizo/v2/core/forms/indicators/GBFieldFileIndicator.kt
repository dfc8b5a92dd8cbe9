/*
 * Makes a files field's row: file data for the field, and a GBFieldFile view that gets the
 * listener passed here. Every view made for this row therefore asks the same listener for files.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldFile
import com.obvizo.v2.core.forms.models.GBFieldFileData
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldFileIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters,
                           private val fileFieldListener: FormFileFieldListener)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    /**
     * Picks files for a files field, then hands them to [onFilesPicked].
     */
    fun interface FormFileFieldListener {
        /**
         * Called with the field's id. The implementation passes the chosen URIs to onFilesPicked,
         * and the row appends them to its data.
         */
        fun onFilesRequested(fieldId: String, onFilesPicked: (List<Uri>) -> Unit)
    }

    init {
        fieldData = GBFieldFileData(fieldObjectSettings)
    }

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldFile(context, fileFieldListener)
}
