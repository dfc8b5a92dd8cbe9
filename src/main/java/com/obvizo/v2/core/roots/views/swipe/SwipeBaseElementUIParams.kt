package com.obvizo.v2.core.roots.views.swipe

import com.obvizo.v2.core.common.utils.ui.InsetPosition
import com.obvizo.v2.core.roots.BrowsingSettings

/**
 * UI parameters of a swipe menu element, for a browsing mode and a location.
 */
class SwipeBaseElementUIParams {
    var browsingModeType: BrowsingSettings.GBBrowsingModeType? = null
    var location: InsetPosition? = null

    fun generateParameters(browsingModeType: BrowsingSettings.GBBrowsingModeType?, location: InsetPosition): SwipeBaseElementUIParams {
        this.browsingModeType = browsingModeType
        this.location = location
        return this
    }
}
