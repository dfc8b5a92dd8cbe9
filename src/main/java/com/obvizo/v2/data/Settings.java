package com.obvizo.v2.data;

import com.obvizo.gbuikit.GBUIKit;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's settings, read once from assets/settings.json. Each getter reads the path that its
 * name spells below "gbsettings".
 */
public final class Settings
{
    private static JSONObject sGbsettings;

    private Settings() {}

    public static JSONObject getGbsettings()
    {
        if (sGbsettings == null)
        {
            try (InputStream in = GBUIKit.getAppContext().getAssets().open("settings.json"))
            {
                sGbsettings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("gbsettings");
            }
            catch (IOException | JSONException e)
            {
                throw new IllegalStateException("settings.json cannot be read", e);
            }
        }
        return sGbsettings;
    }

    public static com.obvizo.v2.core.roots.BrowsingSettings.GBBrowsingModeType getGbsettingsRootType()
    {
        return com.obvizo.v2.core.roots.BrowsingSettings.GBBrowsingModeType.valueOf((String) get("rootType"));
    }

    public static int getGbsettingsBanneradsnavigationbarcolor()
    {
        return android.graphics.Color.parseColor((String) get("banneradsnavigationbarcolor"));
    }

    public static int getGbsettingsTransversalplayerBackgroundcolor()
    {
        return android.graphics.Color.parseColor((String) get("transversalplayer", "backgroundcolor"));
    }

    /**
     * The value at gbsettings/path, or null where a step is missing.
     */
    static Object get(String... path)
    {
        Object node = getGbsettings();
        for (String key : path)
        {
            if (!(node instanceof JSONObject))
            {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return node;
    }
}
