package com.obvizo.v2.modules.geoloc;

import com.obvizo.v2.modules.AbsBaseModuleManager;

/**
 * Manager of the "Geoloc" module.
 */
public final class GBGeolocModuleManager extends AbsBaseModuleManager
{
    private static final GBGeolocModuleManager INSTANCE = new GBGeolocModuleManager();

    public static GBGeolocModuleManager getInstance()
    {
        return INSTANCE;
    }

    @Override
    protected String getModuleName()
    {
        return "GBGeolocModule";
    }

    @Override
    protected String getBridgeClassName()
    {
        return "com.obvizo.v2.gbgeolocmodule.module.GBGeolocModuleBridge";
    }

    private GBGeolocModuleManager() {}
}
