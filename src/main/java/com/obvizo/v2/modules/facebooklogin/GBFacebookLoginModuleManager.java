/*
 * Gives the base module manager the Facebook login module's name and bridge class name, through
 * one instance created when the class loads.
 */
package com.obvizo.v2.modules.facebooklogin;

import com.obvizo.v2.modules.AbsBaseModuleManager;

/**
 * Manager of the "Facebook login" module.
 */
public final class GBFacebookLoginModuleManager extends AbsBaseModuleManager
{
    public static final GBFacebookLoginModuleManager INSTANCE = new GBFacebookLoginModuleManager();

    @Override
    protected String getModuleName()
    {
        return "GBFacebookLoginModule";
    }

    @Override
    protected String getBridgeClassName()
    {
        return "com.obvizo.v2.gbfacebookloginmodule.module.GBFacebookLoginModuleBridge";
    }

    /**
     * This is the only constructor and it is private, so other classes must use INSTANCE.
     */
    private GBFacebookLoginModuleManager() {
        // Private constructor to enforce Singleton
    }
}
