package com.obvizo.v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.obvizo.gbuikit.GBUIKit

/**
 * The app's start: the first form section of the settings.
 */
class LauncherActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GBUIKit.appContext = applicationContext
        setContentView(R.layout.activity_launcher)
    }
}
