package com.obvizo.v2

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.core.common.utils.NavigationBarManager
import com.obvizo.v2.core.common.utils.activityresult.ActivityResultManager

/**
 * The app's start: the first form section of the settings.
 */
class LauncherActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GBUIKit.appContext = applicationContext
        ActivityResultManager.registerLaunchers(this)
        setContentView(R.layout.activity_launcher)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.view_gb_navigation_bar_background)!!) { view, insets ->
            view.layoutParams = view.layoutParams.apply { height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom }
            insets
        }
        InsetsManager.onScreenState.observe(this) { NavigationBarManager.INSTANCE.manageNavigationBarColor(this, it) }
    }
}
