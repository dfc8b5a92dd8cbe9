/*
 * Gives the base module manager this module's name and bridge class name, through one instance
 * created when the class loads.
 */
package com.obvizo.v2.externalstats.module.appsflyerstats;

import com.obvizo.v2.modules.AbsBaseModuleManager;

/**
 * Manager of the "AppsFlyer stats" module.
 */
public final class AppsFlyerStatsModuleManager extends AbsBaseModuleManager
{
    public static final AppsFlyerStatsModuleManager INSTANCE = new AppsFlyerStatsModuleManager();

    @Override
    protected String getModuleName()
    {
        return "GBAppsFlyerStatsModule";
    }

    @Override
    protected String getBridgeClassName()
    {
        // Given as a string rather than a class literal, so compiling this class needs no bridge
        // class.
        return "com.obvizo.v2.gbappsflyerstatsmodule.module.GBAppsFlyerStatsModuleBridge";
    }

    private AppsFlyerStatsModuleManager() {
        // Private constructor to enforce Singleton
    }
}
