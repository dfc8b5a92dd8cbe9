/*
 * Checks the color of the view drawn behind the navigation bar as the on-screen state of the
 * player and banner changes. show publishes a new OnScreenState through
 * InsetsManager.onScreenState, and the launcher's bar view follows it. The bar is transparent when
 * neither shows, takes the banner color for a banner alone, and takes the player color when both
 * show. That state and the settings JSON are shared across tests, so reset puts both back after
 * each test.
 */
package com.obvizo.v2.core.common.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.obvizo.v2.InsetsManager
import com.obvizo.v2.InsetsManager.OnScreenVisibility.GONE
import com.obvizo.v2.InsetsManager.OnScreenVisibility.VISIBLE
import com.obvizo.v2.LauncherActivity
import com.obvizo.v2.R
import com.obvizo.v2.core.articles.detail.activities.ArticleDetailClassicActivity
import com.obvizo.v2.data.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarManagerTest {
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun show(player: InsetsManager.OnScreenVisibility, banner: InsetsManager.OnScreenVisibility) =
        InsetsManager.OnScreenState(player, banner).also { InsetsManager.onScreenState.value = it }

    /**
     * Fails if the activity lacks the bar background view, and expects that view's background to
     * be a ColorDrawable.
     */
    private fun Activity.barColor() = (findViewById<android.view.View>(R.id.view_gb_navigation_bar_background)!!.background as ColorDrawable).color

    @After
    fun reset() {
        show(GONE, GONE)
        Settings.getGbsettings().getJSONObject("root").put("type", "BROWSING_MODE_SWIPE")
    }

    @Test
    fun barTakesThePlayerOrBannerColour() {
        assertEquals(Color.TRANSPARENT, launcher.barColor())
        show(GONE, VISIBLE)
        assertEquals(Color.parseColor("#1E88E5"), launcher.barColor())
        show(VISIBLE, VISIBLE)
        assertEquals(Color.parseColor("#263238"), launcher.barColor())
    }

    @Test
    fun transparentCasesAndActivitiesWithoutTheView() {
        // In floating tab bar browsing mode the bar stays transparent even with the banner shown.
        Settings.getGbsettings().getJSONObject("root").put("type", "BROWSING_MODE_FLOATINGTABBAR")
        show(GONE, VISIBLE)
        assertEquals(Color.TRANSPARENT, launcher.barColor())

        Settings.getGbsettings().getJSONObject("root").put("type", "BROWSING_MODE_SWIPE")
        val article = Robolectric.buildActivity(ArticleDetailClassicActivity::class.java).setup().get()
        article.setContentView(R.layout.activity_launcher)
        // An article detail activity keeps the bar transparent even though its layout now includes
        // the bar view.
        NavigationBarManager.INSTANCE.manageNavigationBarColor(article, show(VISIBLE, VISIBLE))
        assertEquals(Color.TRANSPARENT, article.barColor())

        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        val before = plain.window.decorView.background
        // An activity without the view is left alone: its decor background stays the very same
        // object.
        NavigationBarManager.INSTANCE.manageNavigationBarColor(plain, show(VISIBLE, VISIBLE))
        assertSame(before, plain.window.decorView.background)
    }
}
