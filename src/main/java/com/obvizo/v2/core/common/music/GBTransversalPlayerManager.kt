package com.obvizo.v2.core.common.music

import com.obvizo.v2.data.Settings

/**
 * The transversal player: its background colour comes from the settings file.
 */
object GBTransversalPlayerManager {
    fun getPlayerBackgroundColor() = Settings.getGbsettingsTransversalplayerBackgroundcolor()
}
