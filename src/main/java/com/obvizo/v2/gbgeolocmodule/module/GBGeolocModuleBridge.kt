package com.obvizo.v2.gbgeolocmodule.module

import android.Manifest
import android.content.pm.PackageManager
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.modules.geoloc.interfaces.IGeolocModuleInterface

/**
 * The geoloc module's bridge: the foreground location permission, as the platform reports it.
 */
class GBGeolocModuleBridge : IGeolocModuleInterface {
    override fun isForegroundPermissionGranted() =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            GBUIKit.appContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
}
