package com.obvizo.v2.data;

import android.graphics.Color;

import com.obvizo.gbuikit.GBUIKit;
import com.obvizo.gbuikit.styles.GBUIFont;
import com.obvizo.gbuikit.styles.GBUIShadow;
import com.obvizo.v2.core.roots.BrowsingSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

    public static BrowsingSettings.GBBrowsingModeType getGbsettingsRootType()
    {
        return BrowsingSettings.GBBrowsingModeType.valueOf((String) get("root", "type"));
    }

    public static int getGbsettingsBanneradsnavigationbarcolor()
    {
        return Color.parseColor((String) get("banneradsnavigationbarcolor"));
    }

    public static int getGbsettingsTransversalplayerBackgroundcolor()
    {
        return Color.parseColor((String) get("transversalplayer", "backgroundcolor"));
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

    /**
     * The section ids, in settings order.
     */
    public static List<String> getGbsettingsSections()
    {
        return keys(get("sections"));
    }

    public static String getGbsettingsSectionsInfosTitle(String sectionId)
    {
        return string(get("sections", sectionId, "infos", "title"));
    }

    /**
     * The intro shown above the form's fields, as HTML.
     */
    public static String getGbsettingsSectionsInfosIntro(String sectionId)
    {
        return string(get("sections", sectionId, "infos", "intro"));
    }

    public static GBUIFont getGbsettingsSectionsTitlefont(String sectionId)
    {
        return font(get("sections", sectionId, "titlefont"));
    }

    public static GBUIFont getGbsettingsSectionsFieldfont(String sectionId)
    {
        return font(get("sections", sectionId, "fieldfont"));
    }

    /**
     * "left", "center" or "right" for left-to-right text, mirrored when isRtl.
     */
    public static SettingsConstants.HorizontalAlign getGbsettingsSectionsTitlehorizontalalign(String sectionId, boolean isRtl)
    {
        String align = string(get("sections", sectionId, "titlehorizontalalign"));
        if ("center".equals(align))
        {
            return SettingsConstants.HorizontalAlign.CENTER;
        }
        return "right".equals(align) != isRtl ? SettingsConstants.HorizontalAlign.RIGHT : SettingsConstants.HorizontalAlign.LEFT;
    }

    /**
     * The shadow behind the section's rows: "color", "radius", "offsetx", "offsety" (dp); null for none.
     */
    public static GBUIShadow getGbsettingsSectionsBackgroundshadow(String sectionId)
    {
        Object node = get("sections", sectionId, "backgroundshadow");
        if (!(node instanceof JSONObject))
        {
            return null;
        }
        JSONObject shadow = (JSONObject) node;
        return new GBUIShadow(Color.parseColor(shadow.optString("color", "#40000000")), (float) shadow.optDouble("radius", 4),
                (float) shadow.optDouble("offsetx", 0), (float) shadow.optDouble("offsety", 2));
    }

    /**
     * The submit button's style: "backgroundcolor", "textcolor", "cornerradius" (dp).
     */
    public static JSONObject getGbsettingsSectionsSubmitbutton(String sectionId)
    {
        Object node = get("sections", sectionId, "submitbutton");
        return node instanceof JSONObject ? (JSONObject) node : new JSONObject();
    }

    public static String getGbsettingsSectionsSubmitbuttontext(String sectionId)
    {
        return string(get("sections", sectionId, "submitbuttontext"));
    }

    /**
     * The section's field ids, in settings order.
     */
    public static List<String> getGbsettingsSectionsFields(String sectionId)
    {
        return keys(get("sections", sectionId, "fields"));
    }

    public static SettingsConstants.FormsFieldType getGbsettingsSectionsFieldsType(String sectionId, String fieldId)
    {
        return SettingsConstants.FormsFieldType.fromString(string(get("sections", sectionId, "fields", fieldId, "type")));
    }

    public static String getGbsettingsSectionsFieldsTitle(String sectionId, String fieldId)
    {
        return string(get("sections", sectionId, "fields", fieldId, "title"));
    }

    public static boolean getGbsettingsSectionsFieldsRequired(String sectionId, String fieldId)
    {
        return Boolean.TRUE.equals(get("sections", sectionId, "fields", fieldId, "required"));
    }

    public static List<String> getGbsettingsSectionsFieldsChoices(String sectionId, String fieldId)
    {
        return strings(get("sections", sectionId, "fields", fieldId, "choices"));
    }

    /**
     * The index of the default choice, -1 for none.
     */
    public static int getGbsettingsSectionsFieldsDefaultchoice(String sectionId, String fieldId)
    {
        Object node = get("sections", sectionId, "fields", fieldId, "defaultchoice");
        return node instanceof Number ? ((Number) node).intValue() : -1;
    }

    /**
     * One flag per choice, "1" for a choice selected by default.
     */
    public static List<String> getGbsettingsSectionsFieldsDefaultchoiceAsArray(String sectionId, String fieldId)
    {
        return strings(get("sections", sectionId, "fields", fieldId, "defaultchoice"));
    }

    public static boolean getGbsettingsSectionsFieldsRandomchoices(String sectionId, String fieldId)
    {
        return Boolean.TRUE.equals(get("sections", sectionId, "fields", fieldId, "randomchoices"));
    }

    private static String string(Object node)
    {
        return node instanceof String ? (String) node : "";
    }

    private static List<String> strings(Object node)
    {
        List<String> list = new ArrayList<>();
        if (node instanceof JSONArray)
        {
            for (int i = 0; i < ((JSONArray) node).length(); i++)
            {
                list.add(((JSONArray) node).optString(i));
            }
        }
        return list;
    }

    private static List<String> keys(Object node)
    {
        List<String> list = new ArrayList<>();
        if (node instanceof JSONObject)
        {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); )
            {
                list.add(it.next());
            }
        }
        return list;
    }

    /**
     * A font from {"size": sp, "color": "#AARRGGBB"}; what is missing keeps GBUIFont's default.
     */
    private static GBUIFont font(Object node)
    {
        GBUIFont font = new GBUIFont();
        if (node instanceof JSONObject)
        {
            JSONObject json = (JSONObject) node;
            font.setSize((float) json.optDouble("size", font.getSize()));
            if (json.has("color"))
            {
                font.setColor(Color.parseColor(json.optString("color")));
            }
        }
        return font;
    }
}
