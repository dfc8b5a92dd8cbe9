/*
 * An EditText that remembers the last GBUIFont it was given and applies it through
 * GBUITextView.applyFont, which it shares with this package's text views.
 */
package com.obvizo.gbuikit.components.textfield.views;

import android.content.Context;
import android.widget.EditText;

import com.obvizo.gbuikit.styles.GBUIFont;

/**
 * An edit text that shows a {@link GBUIFont}.
 */
public class GBUIEditText extends EditText {
    private GBUIFont font;

    public GBUIEditText(Context context) {
        super(context);
    }

    public GBUIFont getFont() {
        return font;
    }

    public void setFont(GBUIFont font) {
        this.font = font;
        GBUITextView.applyFont(this, font);
    }
}
