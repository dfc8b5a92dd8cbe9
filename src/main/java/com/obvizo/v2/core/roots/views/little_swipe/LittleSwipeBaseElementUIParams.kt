package com.obvizo.v2.core.roots.views.little_swipe

import com.obvizo.v2.core.common.utils.ui.InsetPosition
import com.obvizo.v2.core.roots.BrowsingSettings

/**
 * UI parameters of a little swipe menu element, for a browsing mode and a location.
 */
class LittleSwipeBaseElementUIParams {
    var browsingModeType: BrowsingSettings.GBBrowsingModeType? = null
    var location: InsetPosition? = null

    fun generateParameters(browsingModeType: BrowsingSettings.GBBrowsingModeType?, location: InsetPosition): LittleSwipeBaseElementUIParams {
        this.browsingModeType = browsingModeType
        this.location = location
        return this
    }
}
