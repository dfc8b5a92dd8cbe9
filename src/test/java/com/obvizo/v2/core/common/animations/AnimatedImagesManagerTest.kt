/*
 * Checks how AnimatedImagesManager turns a media JSON into a view. An image type gives a
 * GBImageView showing a bitmap with the requested scale type, and a lottie type gives an animating
 * LottieDrawable. A missing animation falls back to the image when there is one, and otherwise
 * fails, as does media without a type. Each call passes a Result through a WeakReference, and the
 * tests read Result right after the call returns.
 */
package com.obvizo.v2.core.common.animations

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView.ScaleType
import com.airbnb.lottie.LottieDrawable
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.core.common.views.GBImageView
import com.obvizo.v2.core.data.models.settings.GBSettingsMedia
import com.obvizo.v2.externalstats.module.appsflyerstats.AppsFlyerStatsModuleManager
import com.obvizo.v2.modules.animatedimages.GBAnimatedImageModuleManager
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AnimatedImagesManagerTest {
    /**
     * appContext is set as the test instance is built, before any manager call reads it.
     */
    private val context = RuntimeEnvironment.getApplication().also { GBUIKit.appContext = it }

    private class Result : AnimatedImagesManager.AnimatedImagesListener {
        var view: View? = null
        var failed = false
        override fun onAnimatedImageRetrieveSuccess(animatedImageView: View) { view = animatedImageView }
        override fun onAnimatedImageRetrieveFail() { failed = true }
    }

    /**
     * The returned Result keeps the listener strongly reachable while the manager only holds a
     * weak reference to it.
     */
    private fun get(media: String, scaleType: ScaleType = ScaleType.CENTER_CROP) = Result().also {
        AnimatedImagesManager.getAnimatedImageView(context, GBSettingsMedia(JSONObject(media)), WeakReference(it), scaleType, true)
    }

    private val image = """"image": {"url": "media/placeholder.png"}"""

    @Test
    fun imageMediaShowsItsBitmap() {
        val view = get("""{"type": "image", $image}""", ScaleType.FIT_START).view as GBImageView
        assertEquals(ScaleType.FIT_START, view.scaleType)
        assertEquals(16, (view.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun unknownMediaFails() {
        assertTrue(get("""{$image}""").failed)
    }

    @Test
    fun lottieMediaIsAnimated() {
        val view = get("""{"type": "lottie", "lottie": {"url": "media/placeholder.json"}}""").view as GBImageView
        val drawable = view.drawable as LottieDrawable
        // The drawable starts animating only once it is made visible, which an attached window
        // would normally do.
        drawable.setVisible(true, false) // as the view's window shows it
        assertTrue(drawable.isAnimating)
    }

    @Test
    fun missingAnimationFallsBackAndModulesAreFound() {
        val fallback = get("""{"type": "lottie", "lottie": {"url": "media/none.json"}, $image}""").view as GBImageView
        assertTrue(fallback.drawable is BitmapDrawable)
        assertTrue(get("""{"type": "lottie", "lottie": {"url": "media/none.json"}}""").failed)

        // Module lookup is checked here too: the animated image module is active and the AppsFlyer
        // stats module is not.
        assertTrue(GBAnimatedImageModuleManager.INSTANCE.isModuleActivated)
        assertFalse(AppsFlyerStatsModuleManager.INSTANCE.isModuleActivated)
    }
}
