/*
 * A TextView that remembers the last GBUIFont it was given and applies that font's typeface,
 * colour, sp size and letter spacing.
 */
package com.obvizo.gbuikit.components.textfield.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvizo.gbuikit.styles.GBUIFont;

/**
 * A text view that shows a {@link GBUIFont}.
 */
public class GBUITextView extends TextView {
    private GBUIFont font;

    public GBUITextView(Context context) {
        super(context);
    }

    public GBUIFont getFont() {
        return font;
    }

    public void setFont(GBUIFont font) {
        this.font = font;
        applyFont(this, font);
    }

    static void applyFont(TextView view, GBUIFont font) {
        view.setTypeface(font.getTypeface());
        view.setTextColor(font.getColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
        // -1000f marks unset letter spacing, so the view keeps its current spacing; the font must
        // not be null, since each of its fields is read.
        if (font.getLetterSpacingEm() != -1000f) {
            view.setLetterSpacing(font.getLetterSpacingEm());
        }
    }
}
