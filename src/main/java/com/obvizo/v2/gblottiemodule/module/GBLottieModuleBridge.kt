package com.obvizo.v2.gblottiemodule.module

import android.content.Context
import android.widget.ImageView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.obvizo.v2.core.common.views.GBImageView
import com.obvizo.v2.core.data.models.settings.GBSettingsLottie
import com.obvizo.v2.gbanimatedimagemodule.module.lottie.interfaces.ILottieInterface
import com.obvizo.v2.modules.animatedimages.interfaces.IAnimatedImageModuleInterface.AnimatedImageViewListener
import java.lang.ref.WeakReference

/**
 * The Lottie module's bridge: the animation that ships in the assets under the url, in a
 * [GBImageView], looping and playing when [withAnimation].
 */
class GBLottieModuleBridge : ILottieInterface {
    override fun getMediaAnimatedView(context: Context, pGbSettingsLottie: GBSettingsLottie, scaleType: ImageView.ScaleType,
                                      weakAnimatedImageReference: WeakReference<*>, withAnimation: Boolean) {
        val listener = weakAnimatedImageReference.get() as AnimatedImageViewListener? ?: return
        val composition = pGbSettingsLottie.url?.let { LottieCompositionFactory.fromAssetSync(context, it).value }
        if (composition == null) {
            listener.onImageViewFailed()
            return
        }
        val drawable = LottieDrawable().apply {
            setComposition(composition)
            repeatCount = LottieDrawable.INFINITE
            if (withAnimation) playAnimation()
        }
        listener.onImageViewReceived(GBImageView(context).apply {
            this.scaleType = scaleType
            setImageDrawable(drawable)
        })
    }
}
