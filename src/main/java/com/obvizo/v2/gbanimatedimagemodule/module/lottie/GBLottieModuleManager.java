package com.obvizo.v2.gbanimatedimagemodule.module.lottie;

import com.obvizo.v2.modules.AbsBaseModuleManager;

/**
 * Manager of the "Lottie images" module.
 */
public final class GBLottieModuleManager extends AbsBaseModuleManager
{
    // Expose an instance
    public static final GBLottieModuleManager INSTANCE = new GBLottieModuleManager();

    @Override
    protected String getModuleName()
    {
        return "GBLottieModule";
    }

    @Override
    protected String getBridgeClassName()
    {
        // Fully qualified string, so the compiler won't flag it if the bridge class is renamed or
        // moved.
        return "com.obvizo.v2.gblottiemodule.module.GBLottieModuleBridge";
    }

    /**
     * Private constructor to enforce singleton
     */
    private GBLottieModuleManager() {}
}
