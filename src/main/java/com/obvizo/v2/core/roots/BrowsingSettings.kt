package com.obvizo.v2.core.roots

/**
 * How the app's sections are browsed.
 */
class BrowsingSettings {
    enum class GBBrowsingModeType {
        BROWSING_MODE_FLOATINGTABBAR,
        BROWSING_MODE_SWIPE,
        BROWSING_MODE_LITTLE_SWIPE,
    }
}
