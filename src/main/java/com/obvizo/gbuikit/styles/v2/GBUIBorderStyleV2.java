/*
 * Holds a border's size in dp and its colour, defaulting to 1 dp grey; the copy constructor copies
 * both, and only the colour can be changed afterwards.
 */
package com.obvizo.gbuikit.styles.v2;

import android.graphics.Color;

/**
 * A field's border: size in dp and colour.
 */
public class GBUIBorderStyleV2 {
    private float size = 1f;
    private int color = Color.GRAY;

    public GBUIBorderStyleV2() {
    }

    public GBUIBorderStyleV2(float size, int color) {
        this.size = size;
        this.color = color;
    }

    public GBUIBorderStyleV2(GBUIBorderStyleV2 other) {
        this(other.size, other.color);
    }

    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
