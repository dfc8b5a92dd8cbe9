package com.obvizo.v2.gbanimatedimagemodule.module.lottie.interfaces;

import android.content.Context;
import android.widget.ImageView;

import com.obvizo.v2.core.data.models.settings.GBSettingsLottie;

import java.lang.ref.WeakReference;

/**
 * This interface describe the Lottie module API and will be included by the module bridge.
 */
public interface ILottieInterface
{
    /**
     * getMediaAnimatedView
     *
     * @param context                    The context
     * @param pGbSettingsLottie          The animated image settings
     * @param scaleType                  The scaletype description
     * @param weakAnimatedImageReference The animated image listener
     * @param pSourceIsFollower          The source of the image
     */
    void getMediaAnimatedView(Context context, GBSettingsLottie pGbSettingsLottie, ImageView.ScaleType scaleType, WeakReference weakAnimatedImageReference, boolean pSourceIsFollower);
}
