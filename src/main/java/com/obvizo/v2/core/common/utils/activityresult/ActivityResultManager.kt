/*
 * Holds one set of result launchers, which an activity's onCreate registers, and lets other code
 * launch them with a callback. Each launch stores its callback in a field that the registered
 * result lambda reads, so the result reaches the latest caller of that kind. Until registration
 * the launchers are null, and a launch does nothing.
 */
package com.obvizo.v2.core.common.utils.activityresult

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Launches through the result launchers of the current activity, the last one registered.
 */
object ActivityResultManager {
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var getMultipleContentLauncher: ActivityResultLauncher<String>? = null
    private var pickOrCaptureMediaLauncher: ActivityResultLauncher<PickOrCaptureMediaRequest>? = null
    /**
     * No-op defaults, so a result that comes in with no callback set is dropped.
     */
    private var onPermissionResult: (Boolean) -> Unit = {}
    private var onMultipleContentResult: (List<Uri>) -> Unit = {}
    private var onMediaResult: (Uri?) -> Unit = {}

    /** To call in the activity's onCreate. */
    fun registerLaunchers(activity: ComponentActivity) {
        // The lambdas read the callback fields when the result arrives, not when they are
        // registered, so a callback set later by a launch method is the one that runs.
        requestPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }
        getMultipleContentLauncher = activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { onMultipleContentResult(it) }
        pickOrCaptureMediaLauncher = activity.registerForActivityResult(GBActivityResultContracts.PickOrCaptureMediaResultContract()) { onMediaResult(it) }
    }

    fun launchRequestPermission(permission: String, callback: (Boolean) -> Unit) {
        // Replaces any earlier callback: with two launches before one result, only the second
        // callback runs.
        onPermissionResult = callback
        requestPermissionLauncher?.launch(permission)
    }

    fun launchGetMultipleContentFromGallery(callback: (List<Uri>) -> Unit) {
        onMultipleContentResult = callback
        getMultipleContentLauncher?.launch("*/*")
    }

    fun launchPickOrCaptureMedia(request: PickOrCaptureMediaRequest, callback: (Uri?) -> Unit) {
        onMediaResult = callback
        pickOrCaptureMediaLauncher?.launch(request)
    }
}
