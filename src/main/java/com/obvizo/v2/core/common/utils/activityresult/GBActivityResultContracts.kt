/*
 * A result contract that opens a chooser over the system content picker for images or videos. When
 * asked, it also offers a camera capture intent that writes into a new MediaStore entry.
 * createIntent keeps that entry's uri on the contract, and parseResult falls back to it when the
 * result carries no data.
 */
package com.obvizo.v2.core.common.utils.activityresult

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

object GBActivityResultContracts {

    /**
     * One picture or video from the system's picker, with the camera offered beside it when the
     * request asks for a capture uri. The result is the picked or captured media, null if none.
     */
    class PickOrCaptureMediaResultContract : ActivityResultContract<PickOrCaptureMediaRequest, Uri?>() {

        enum class VisualMediaType(val mimeType: String, val collection: Uri, val captureAction: String) {
            PICTURE("image/*", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.ACTION_IMAGE_CAPTURE),
            VIDEO("video/*", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.ACTION_VIDEO_CAPTURE)
        }

        /**
         * Set by createIntent and read by parseResult for the same launch.
         */
        private var captureUri: Uri? = null

        override fun createIntent(context: Context, input: PickOrCaptureMediaRequest): Intent {
            val type = input.mediaType
            // The empty MediaStore entry is created before the camera runs; if insert returns
            // null, no camera is offered.
            captureUri = if (input.provideCaptureUri) context.contentResolver.insert(type.collection, ContentValues()) else null
            val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type.mimeType)
            return Intent.createChooser(pick, null).apply {
                captureUri?.let {
                    // EXTRA_INITIAL_INTENTS adds the camera beside the picker's targets, and
                    // EXTRA_OUTPUT tells it where to write.
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(type.captureAction).putExtra(MediaStore.EXTRA_OUTPUT, it)))
                }
            }
        }

        /**
         * A camera given EXTRA_OUTPUT may return no data, so OK with a null intent gives
         * captureUri; a cancelled result gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data ?: captureUri else null
    }
}
