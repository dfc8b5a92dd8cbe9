package com.obvizo.v2.modules.animatedimages.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvizo.v2.core.data.models.settings.GBSettingsMedia;

import java.lang.ref.WeakReference;

/**
 * This interface describe the animated image module API and will be included by the module bridge.
 */
public interface IAnimatedImageModuleInterface
{
    /**
     * getAnimatedImageView
     *
     * @param context                   The context
     * @param gbSetting                 The animated image settings
     * @param scaleType                 The scaletype description
     * @param animatedImageViewListener The animated image listener
     * @param sourceIsFollower          The source of the image
     */
    void getAnimatedImageView(Context context, GBSettingsMedia gbSetting, ImageView.ScaleType scaleType, WeakReference<AnimatedImageViewListener> animatedImageViewListener, boolean sourceIsFollower);

    // The animated image listener definition
    interface AnimatedImageViewListener
    {
        /**
         * onImageViewReceived
         *
         * @param mediaImageView The media image collected
         */
        void onImageViewReceived(View mediaImageView);

        /**
         * onImageViewFailed
         */
        void onImageViewFailed();
    }
}
