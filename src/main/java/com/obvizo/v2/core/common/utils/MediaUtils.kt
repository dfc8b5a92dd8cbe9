/*
 * Asks the user in a dialog where a media should come from, and reports the choice or the
 * dismissal to a listener.
 */
package com.obvizo.v2.core.common.utils

import android.app.AlertDialog
import android.content.Context
import com.obvizo.v2.R

object MediaUtils {

    enum class MediaType(val title: Int) { PICTURE(R.string.gb_media_picture) }

    /**
     * The order must match the dialog's items: index 0 is gallery and index 1 is camera, because
     * values()[which] maps the tapped row.
     */
    enum class MediaGetterType { GALLERY, CAMERA }

    interface MediaGetterListener {
        fun onMediaGetterSelected(type: MediaGetterType)

        fun onMediaGetterDismissed()
    }

    /** Asks whether the media comes from the gallery or the camera. */
    fun showMediaTypeChoicePopup(context: Context, mediaType: MediaType, listener: MediaGetterListener) {
        // Tapping an item calls only onMediaGetterSelected; back or a tap outside calls
        // onMediaGetterDismissed.
        AlertDialog.Builder(context)
            .setTitle(mediaType.title)
            .setItems(arrayOf(context.getString(R.string.gb_media_gallery), context.getString(R.string.gb_media_camera))) { _, which ->
                listener.onMediaGetterSelected(MediaGetterType.values()[which])
            }
            .setOnCancelListener { listener.onMediaGetterDismissed() }
            .show()
    }
}
