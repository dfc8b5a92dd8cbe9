/*
 * Paints a field's shadow, background fill and border as rounded rectangles for a host view, which
 * calls draw from its own drawing pass. Setters store their values in paints and invalidate the
 * host, so the next draw uses them. draw layers shadow, background and border in that order inside
 * one shared rect.
 */
package com.obvizo.gbuikit.components.textfield;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.obvizo.gbuikit.styles.GBUIShadow;
import com.obvizo.gbuikit.styles.GBUIShape;
import com.obvizo.gbuikit.styles.v2.GBUIBackgroundV2;
import com.obvizo.gbuikit.utils.GBUiUtils;

/**
 * Draws a field's shadow, background and border in its shape.
 */
public class GBUITextFieldBackgroundHelper {
    private final View view;
    private GBUIShape shape = new GBUIShape();
    private GBUIShape shadowShape;
    private GBUIBackgroundV2 background;
    private GBUIShadow shadow;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GBUITextFieldBackgroundHelper(View view) {
        this.view = view;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 means no border: draw skips the border until setBorderSize gives a
        // positive width.
        borderPaint.setStrokeWidth(0f);
    }

    public GBUIShape getShape() {
        return shape;
    }

    public void setShape(GBUIShape shape) {
        this.shape = shape;
        view.invalidate();
    }

    public void setBackground(GBUIBackgroundV2 background) {
        this.background = background;
        backgroundPaint.setColor(background.getColor());
        view.invalidate();
    }

    public void setBorderSize(int px) {
        borderPaint.setStrokeWidth(px);
        view.invalidate();
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        view.invalidate();
    }

    public void setShadow(GBUIShadow shadow, GBUIShape shape) {
        this.shadow = shadow;
        this.shadowShape = shape;
        shadowPaint.setColor(shadow.getColor());
        // Radius and offsets are given in dp and converted to px here, so the shadow scales with
        // screen density; the layer uses the shadow's own colour.
        shadowPaint.setShadowLayer(px(shadow.getRadius()), px(shadow.getOffsetX()), px(shadow.getOffsetY()), shadow.getColor());
        view.invalidate();
    }

    /** Draws within the given bounds, in px. */
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        if (shadow != null) {
            float r = radius(shadowShape);
            canvas.drawRoundRect(rect, r, r, shadowPaint);
        }
        float r = radius(shape);
        if (background != null) {
            canvas.drawRoundRect(rect, r, r, backgroundPaint);
        }
        float stroke = borderPaint.getStrokeWidth();
        if (stroke > 0) {
            // Inset by half the stroke so the centred stroke stays inside the bounds; for example,
            // a 2 px border on a 0..100 rect is drawn along 1..99.
            rect.inset(stroke / 2, stroke / 2);
            canvas.drawRoundRect(rect, r, r, borderPaint);
        }
    }

    private float radius(GBUIShape shape) {
        // Capped at half the shorter side: a 200 x 48 px rect gives 24, so ROUND makes pill ends
        // and any CUSTOM radius above 24 px is clipped to it.
        float max = Math.min(rect.width(), rect.height()) / 2;
        return shape.getShapeType() == GBUIShape.ShapeType.ROUND ? max : Math.min(max, px(shape.getCustomRadius()));
    }

    private float px(float dp) {
        return GBUiUtils.convertDpToPixel(dp, view.getContext());
    }
}
