package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.obvizo.gbuikit.drawing.data.GBUIBorderInfo;
import com.obvizo.gbuikit.drawing.data.GBUIShapeInfo;
import com.obvizo.gbuikit.styles.GBUIShape;
import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator;
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow;
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract;

/**
 * A grenadine widget cell around its content view: the widget's paddings, its part in the widget's
 * shadow, and a background with the widget's corners and side borders.
 */
public class WidgetGrenadineCommonCell<T extends View> extends FrameLayout implements ShadowDecorator
{
    private final T mContentView;
    private final GradientDrawable mBackground = new GradientDrawable();
    private final Paint mBorderPaint = new Paint();
    private float[] mCornerRadii = new float[8];
    private GBVirtualShadow mGlobalVirtualShadow;
    private ShadowListAbstract<?> mGlobalShadowListInfo;
    private GBUIShape mShape;
    private GBUIShapeInfo mShapeInfo;
    private GBUIBorderStyleV2 mBorder;
    private GBUIBorderInfo mBorderInfo;

    public WidgetGrenadineCommonCell(Context context, T contentView)
    {
        super(context);
        mContentView = contentView;
        addView(contentView);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
    }

    public T getContentView()
    {
        return mContentView;
    }

    public void setWidgetPaddings(int left, int top, int right, int bottom)
    {
        setPadding(left, top, right, bottom);
    }

    public void manageWidgetShape(GBUIShape shape, GBUIShapeInfo shapeInfo)
    {
        mShape = shape;
        mShapeInfo = shapeInfo;
        applyCorners();
    }

    public void manageWidgetBorder(GBUIBorderStyleV2 border, GBUIBorderInfo borderInfo)
    {
        mBorder = border;
        mBorderInfo = borderInfo;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mShapeInfo != null)
        {
            applyCorners();
        }
    }

    /**
     * ROUND rounds by half the height, CUSTOM by its radius (dp); no shape gives square corners.
     */
    private void applyCorners()
    {
        float radius = mShape == null ? 0 : mShape.getShapeType() == GBUIShape.ShapeType.ROUND ? getHeight() / 2f
                : UiUtils.convertDpToPixel(mShape.getCustomRadius(), getContext());
        float tl = mShapeInfo.getShapeOnTopLeft() ? radius : 0;
        float tr = mShapeInfo.getShapeOnTopRight() ? radius : 0;
        float br = mShapeInfo.getShapeOnBottomRight() ? radius : 0;
        float bl = mShapeInfo.getShapeOnBottomLeft() ? radius : 0;
        mCornerRadii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        mBackground.setCornerRadii(mCornerRadii);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (mBorder == null)
        {
            return;
        }
        mBorderPaint.setColor(mBorder.getColor());
        int size = UiUtils.convertDpToPixel(mBorder.getSize(), getContext());
        int l = mBorderInfo.getDrawLeft() ? size : 0;
        int t = mBorderInfo.getDrawTop() ? size : 0;
        int r = mBorderInfo.getDrawRight() ? size : 0;
        int b = mBorderInfo.getDrawBottom() ? size : 0;
        // The border is what lies between the background's outline and the same outline moved in
        // by the bordered sides, its corners rounded less by as much.
        int[] insets = {l, t, r, t, r, b, l, b};
        float[] innerRadii = new float[8];
        for (int i = 0; i < 8; i++) innerRadii[i] = Math.max(0, mCornerRadii[i] - insets[i]);
        Path border = new Path();
        border.setFillType(Path.FillType.EVEN_ODD);
        border.addRoundRect(0, 0, getWidth(), getHeight(), mCornerRadii, Path.Direction.CW);
        border.addRoundRect(l, t, getWidth() - r, getHeight() - b, innerRadii, Path.Direction.CW);
        canvas.drawPath(border, mBorderPaint);
    }

    @Override
    public GBVirtualShadow getGlobalVirtualShadow()
    {
        return mGlobalVirtualShadow;
    }

    @Override
    public void setGlobalVirtualShadow(GBVirtualShadow shadow)
    {
        mGlobalVirtualShadow = shadow;
    }

    @Override
    public ShadowListAbstract<?> getGlobalShadowListInfo()
    {
        return mGlobalShadowListInfo;
    }

    @Override
    public void setGlobalShadowListInfo(ShadowListAbstract<?> info)
    {
        mGlobalShadowListInfo = info;
    }
}
