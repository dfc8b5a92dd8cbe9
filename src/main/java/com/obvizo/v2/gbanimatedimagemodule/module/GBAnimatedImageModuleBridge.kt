package com.obvizo.v2.gbanimatedimagemodule.module

import android.content.Context
import android.widget.ImageView
import com.obvizo.v2.core.data.models.settings.GBSettingsMedia
import com.obvizo.v2.gbanimatedimagemodule.module.lottie.GBLottieModuleManager
import com.obvizo.v2.gbanimatedimagemodule.module.lottie.interfaces.ILottieInterface
import com.obvizo.v2.modules.animatedimages.interfaces.IAnimatedImageModuleInterface
import java.lang.ref.WeakReference

/**
 * The animated image module's bridge: a LOTTIE media goes to the Lottie module.
 */
class GBAnimatedImageModuleBridge : IAnimatedImageModuleInterface {
    override fun getAnimatedImageView(context: Context, gbSetting: GBSettingsMedia, scaleType: ImageView.ScaleType,
                                      animatedImageViewListener: WeakReference<IAnimatedImageModuleInterface.AnimatedImageViewListener>,
                                      sourceIsFollower: Boolean) {
        if (gbSetting.type == GBSettingsMedia.MediaType.LOTTIE && GBLottieModuleManager.INSTANCE.isModuleActivated) {
            (GBLottieModuleManager.INSTANCE.bridgeImplementation as ILottieInterface)
                .getMediaAnimatedView(context, gbSetting.lottie, scaleType, animatedImageViewListener, sourceIsFollower)
        } else {
            animatedImageViewListener.get()?.onImageViewFailed()
        }
    }
}
