package com.obvizo.v2.modules.geoloc.interfaces;

/**
 * This interface describe the geoloc module API and will be included by the module bridge.
 */
public interface IGeolocModuleInterface
{
    boolean isForegroundPermissionGranted();
}
