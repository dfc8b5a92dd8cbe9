package com.obvizo.v2

import androidx.lifecycle.MutableLiveData

/**
 * What is drawn over the bottom of the screen: the transversal player and the banner ad.
 */
object InsetsManager {
    enum class OnScreenVisibility { VISIBLE, GONE }

    class OnScreenState(val transversalPlayerState: OnScreenVisibility, val bannerAdState: OnScreenVisibility)

    /** The current state; the player and the banner set it when they show or hide. */
    val onScreenState = MutableLiveData(OnScreenState(OnScreenVisibility.GONE, OnScreenVisibility.GONE))
}
