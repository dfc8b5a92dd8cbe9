/*
 * Sets the color of the navigation bar background view held in an activity's decor view, based on
 * the on-screen state from InsetsManager and on app settings. Transparency wins when the caller
 * forces it, when the activity is an instance of one of the listed classes, or when the root type
 * is the floating tab bar. Otherwise a visible transversal player, then a visible banner ad,
 * supply the color, with transparent as the fallback. The two shorter overloads call the full
 * method with both the player and banner checks enabled.
 */
package com.obvizo.v2.core.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.obvizo.v2.InsetsManager;
import com.obvizo.v2.R;
import com.obvizo.v2.core.articles.detail.activities.ArticleDetailClassicActivity;
import com.obvizo.v2.core.common.music.GBTransversalPlayerManager;
import com.obvizo.v2.core.roots.BrowsingSettings;
import com.obvizo.v2.core.roots.activities.TabBarRootBrowsingActivity;
import com.obvizo.v2.core.roots.floatingtabbar.FloatingTabBarRootBrowsingActivity;
import com.obvizo.v2.core.videos.detail.activities.VideoDetailClassicActivity;
import com.obvizo.v2.data.Settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NavigationBarManager {

    /**
     * Single shared instance; the private constructor keeps other instances from being created.
     */
    public static final NavigationBarManager INSTANCE = new NavigationBarManager();

    /**
     * These classes are matched with isInstance, so subclasses of these activities are forced
     * transparent as well.
     */
    private final static List<Class<?>> forceTransparentActivitiesList = CollectionsKt.arrayListOf(
            TabBarRootBrowsingActivity.class,
            FloatingTabBarRootBrowsingActivity.class,
            ArticleDetailClassicActivity.class,
            VideoDetailClassicActivity.class
    );

    private NavigationBarManager() {
    }

    public final void manageNavigationBarColor(Activity activity, InsetsManager.OnScreenState insetsManagerState) {
        manageNavigationBarColor(activity, insetsManagerState, true, true, false);
    }

    public final void manageNavigationBarColor(Activity activity, InsetsManager.OnScreenState insetsManagerState, boolean forceDisplayTransparentNavigationBar) {
        manageNavigationBarColor(activity, insetsManagerState, true, true, forceDisplayTransparentNavigationBar);
    }

    public final void manageNavigationBarColor(
            Activity activity,
            InsetsManager.OnScreenState insetsManagerState,
            boolean manageNavigationBarColorForTransversalPlayer,
            boolean manageNavigationBarColorForBanner,
            boolean forceDisplayTransparentNavigationBar) {

        // A null activity or null state leaves the bar as it is.
        if (activity == null || insetsManagerState == null) {
            return;
        }

        View navigationBarBackgroundView = activity.getWindow().getDecorView().findViewById(R.id.view_gb_navigation_bar_background);
        // When the decor view has no view with this id, the call changes nothing.
        if (navigationBarBackgroundView == null) {
            return;
        }

        if (forceDisplayTransparentNavigationBar) {
            // Transparency forced by the caller
            navigationBarBackgroundView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            boolean forceTransparentNavigationBar = false;
            // Example: a VideoDetailClassicActivity stays transparent even while the transversal
            // player or banner ad is VISIBLE.
            for (Class<?> activityClass : forceTransparentActivitiesList) {
                if (activityClass.isInstance(activity)) {
                    forceTransparentNavigationBar = true;
                    break;
                }
            }
            if (Settings.getGbsettingsRootType() == BrowsingSettings.GBBrowsingModeType.BROWSING_MODE_FLOATINGTABBAR) {
                // The floating tab bar always keeps a transparent navigation bar
                forceTransparentNavigationBar = true;
            }
            if (forceTransparentNavigationBar) {
                navigationBarBackgroundView.setBackgroundColor(Color.TRANSPARENT);
                // Handle navigation bar background color depending on priorities
            } else if (manageNavigationBarColorForTransversalPlayer && insetsManagerState.getTransversalPlayerState() == InsetsManager.OnScreenVisibility.VISIBLE) {
                // 1. Transversal player
                navigationBarBackgroundView.setBackgroundColor(GBTransversalPlayerManager.INSTANCE.getPlayerBackgroundColor());
            } else if (manageNavigationBarColorForBanner && insetsManagerState.getBannerAdState() == InsetsManager.OnScreenVisibility.VISIBLE) {
                // 2. Banner Ad
                navigationBarBackgroundView.setBackgroundColor(Settings.getGbsettingsBanneradsnavigationbarcolor());
            } else {
                // 3. Transparent (default)
                navigationBarBackgroundView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

}
