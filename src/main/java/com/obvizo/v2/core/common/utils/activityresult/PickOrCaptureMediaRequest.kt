/*
 * An immutable request for the pick-or-capture contract, made through Builder. By default it asks
 * for a picture with no capture uri, so the camera is not offered.
 */
package com.obvizo.v2.core.common.utils.activityresult

import com.obvizo.v2.core.common.utils.activityresult.GBActivityResultContracts.PickOrCaptureMediaResultContract.VisualMediaType

/**
 * The private constructor leaves Builder as the only way to make one.
 */
class PickOrCaptureMediaRequest private constructor(val provideCaptureUri: Boolean, val mediaType: VisualMediaType) {

    class Builder {
        private var provideCaptureUri = false
        private var mediaType = VisualMediaType.PICTURE

        fun setProvideCaptureUri(provideCaptureUri: Boolean) = apply { this.provideCaptureUri = provideCaptureUri }

        fun setMediaType(mediaType: VisualMediaType) = apply { this.mediaType = mediaType }

        fun build() = PickOrCaptureMediaRequest(provideCaptureUri, mediaType)
    }
}
