package com.obvizo.v2.modules;

import com.obvizo.v2.core.common.utils.GBLog;

/**
 * Base of the optional modules' managers: a module is there when its bridge class is.
 */
public abstract class AbsBaseModuleManager
{
    private Object mBridgeImplementation;

    protected abstract String getModuleName();

    protected abstract String getBridgeClassName();

    public boolean isModuleActivated()
    {
        try
        {
            Class.forName(getBridgeClassName());
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * The bridge, made once; null when the module is not there.
     */
    public synchronized Object getBridgeImplementation()
    {
        if (mBridgeImplementation == null)
        {
            try
            {
                mBridgeImplementation = Class.forName(getBridgeClassName()).getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                GBLog.e(getModuleName(), "No bridge: " + e);
            }
        }
        return mBridgeImplementation;
    }
}
