package com.obvizo.v2.core.common.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.R

object PermissionsUtils {

    interface CameraPermissionSettingsPopupListener {
        fun onSettingsRedirectionClicked()

        fun onCancel()
    }

    @JvmStatic
    fun isCameraPermissionGranted() =
        GBUIKit.appContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** The app declares the camera permission, so the camera captures only once it is granted. */
    @JvmStatic
    fun isCameraPermissionForCaptureMediaGranted() = isCameraPermissionGranted()

    /**
     * Once the camera permission is refused for good, the system asks no more: offers the app's
     * settings page instead.
     */
    @JvmStatic
    fun showPermissionCameraOnSettingsPopupIfNeeded(context: Context, listener: CameraPermissionSettingsPopupListener) {
        if (isCameraPermissionGranted() || (context as? Activity)?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) == true) {
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.gb_camera_permission_settings)
            .setPositiveButton(R.string.gb_open_settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                listener.onSettingsRedirectionClicked()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }
}
