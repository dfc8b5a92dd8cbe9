package com.obvizo.v2

import com.obvizo.gbuikit.GBUIKit
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun startsWithItsLayout() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.form_list))
        assertNotNull(GBUIKit.appContext)
    }
}
