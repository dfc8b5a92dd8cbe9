package com.obvizo.v2.data;

import android.view.Gravity;

/**
 * Values that settings.json names.
 */
public final class SettingsConstants
{
    private SettingsConstants() {}

    /**
     * A form field's "type"; a type not listed here is UNKNOWN.
     */
    public enum FormsFieldType
    {
        SINGLE_LINE("singleline"),
        PARAGRAPH("paragraph"),
        NAME("name"),
        MAIL("mail"),
        PHONE("phone"),
        WEBSITE("website"),
        NUMBER("number"),
        SECTIONBREAK("sectionbreak"),
        DROPDOWN("dropdown"),
        RADIO("radio"),
        CHECKBOXES("checkboxes"),
        TIME("time"),
        DATE("date"),
        PRICE("price"),
        ADDRESS("address"),
        FILES("files"),
        UNKNOWN("");

        private final String mName;

        FormsFieldType(String name)
        {
            mName = name;
        }

        public static FormsFieldType fromString(String name)
        {
            for (FormsFieldType type : values())
            {
                if (type.mName.equals(name))
                {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * A horizontal alignment as settings give it for left-to-right text; right to left mirrors it.
     */
    public enum HorizontalAlign
    {
        LEFT(Gravity.LEFT),
        CENTER(Gravity.CENTER_HORIZONTAL),
        RIGHT(Gravity.RIGHT);

        public final int gravity;

        HorizontalAlign(int gravity)
        {
            this.gravity = gravity;
        }
    }
}
