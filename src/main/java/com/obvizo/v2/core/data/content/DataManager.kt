package com.obvizo.v2.core.data.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.obvizo.gbuikit.GBUIKit

/**
 * The app's data. Settings images ship with the app in its assets, under their url.
 */
class DataManager private constructor() {

    /** The settings image under [url], or null when none ships. */
    fun getSettingsBitmap(url: String?): Bitmap? =
        runCatching { GBUIKit.appContext.assets.open(url!!).use(BitmapFactory::decodeStream) }.getOrNull()

    companion object {
        private val sharedInstance = DataManager()

        @JvmStatic
        fun instance() = sharedInstance
    }
}
