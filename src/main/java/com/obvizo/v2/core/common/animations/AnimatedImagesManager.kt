/*
 * Builds a view for a settings media item and hands it back through a weakly held listener instead
 * of returning it. Unknown media fails at once. Non-image media goes to the animated image
 * module's bridge when that module is active, and falls back to a static image if the module
 * fails. Everything else gets a static image when the media's image is valid. Callbacks are
 * dropped without notice if the listener has been collected.
 */
package com.obvizo.v2.core.common.animations

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.obvizo.v2.core.common.views.GBImageView
import com.obvizo.v2.core.data.content.DataManager
import com.obvizo.v2.core.data.models.settings.GBSettingsImage
import com.obvizo.v2.core.data.models.settings.GBSettingsMedia
import com.obvizo.v2.modules.animatedimages.GBAnimatedImageModuleManager
import com.obvizo.v2.modules.animatedimages.interfaces.IAnimatedImageModuleInterface
import java.lang.ref.WeakReference

/**
 * Provides image views for settings media: animated through the animated image module when it is
 * active, otherwise a plain image view.
 */
object AnimatedImagesManager {

    interface AnimatedImagesListener {
        fun onAnimatedImageRetrieveSuccess(animatedImageView: View)

        fun onAnimatedImageRetrieveFail()
    }

    fun getAnimatedImageView(context: Context,
                             gbSettingsMedia: GBSettingsMedia,
                             animatedImagesListenerRef: WeakReference<AnimatedImagesListener>,
                             scaleType: ImageView.ScaleType,
                             withAnimation: Boolean) {
        // Checked first, so unknown media never reaches the module or the static fallback.
        if (gbSettingsMedia.type === GBSettingsMedia.MediaType.UNKNOWN) {
            animatedImagesListenerRef.get()?.onAnimatedImageRetrieveFail()
            return
        }
        // Image-type media, and any media when the module is inactive, skip this branch and take
        // the static path below.
        if (gbSettingsMedia.type !== GBSettingsMedia.MediaType.IMAGE && GBAnimatedImageModuleManager.INSTANCE.isModuleActivated) {
            (GBAnimatedImageModuleManager.INSTANCE.getBridgeImplementation() as IAnimatedImageModuleInterface).getAnimatedImageView(
                context, gbSettingsMedia, scaleType, WeakReference(object : IAnimatedImageModuleInterface.AnimatedImageViewListener {
                    override fun onImageViewReceived(view: View) {
                        animatedImagesListenerRef.get()?.onAnimatedImageRetrieveSuccess(view)
                    }

                    // A module failure is not final: a valid static image is still reported to the
                    // listener as success.
                    override fun onImageViewFailed() {
                        if (gbSettingsMedia.image.isValid) {
                            animatedImagesListenerRef.get()?.onAnimatedImageRetrieveSuccess(getSimpleImageView(context, gbSettingsMedia.image, scaleType))
                        } else {
                            animatedImagesListenerRef.get()?.onAnimatedImageRetrieveFail()
                        }
                    }
                }), withAnimation
            )
            // Returning here keeps the static path below from firing a second callback for the
            // same request.
            return
        }
        if (gbSettingsMedia.image.isValid) {
            animatedImagesListenerRef.get()?.onAnimatedImageRetrieveSuccess(getSimpleImageView(context, gbSettingsMedia.image, scaleType))
        } else {
            animatedImagesListenerRef.get()?.onAnimatedImageRetrieveFail()
        }
    }

    /**
     * Returns an image view showing the settings bitmap of the given image
     */
    private fun getSimpleImageView(context: Context, gbImage: GBSettingsImage, type: ImageView.ScaleType): GBImageView {
        // The bitmap is looked up through DataManager by the image URL, and the caller's scale
        // type is applied.
        return GBImageView(context).apply {
            scaleType = type
            setImageBitmap(DataManager.instance().getSettingsBitmap(gbImage.imageUrl))
        }
    }

}
