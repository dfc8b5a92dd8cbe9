package com.obvizo.v2.modules.animatedimages;

import com.obvizo.v2.modules.AbsBaseModuleManager;

/**
 * Manager of the "Animated images" module.
 */
public final class GBAnimatedImageModuleManager extends AbsBaseModuleManager
{
    // Expose an instance
    public static final GBAnimatedImageModuleManager INSTANCE = new GBAnimatedImageModuleManager();

    @Override
    protected String getModuleName()
    {
        return "GBAnimatedImageModule";
    }

    @Override
    protected String getBridgeClassName()
    {
        // Fully qualified string, unchecked by the compiler, so it must follow any rename of the
        // bridge class.
        return "com.obvizo.v2.gbanimatedimagemodule.module.GBAnimatedImageModuleBridge";
    }

    /**
     * Private constructor to enforce singleton
     */
    private GBAnimatedImageModuleManager() {}
}
