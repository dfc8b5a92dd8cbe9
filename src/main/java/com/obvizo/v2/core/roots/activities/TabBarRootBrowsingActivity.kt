/*
 * An activity with no members beyond those of ComponentActivity.
 */
package com.obvizo.v2.core.roots.activities

import androidx.activity.ComponentActivity

class TabBarRootBrowsingActivity : ComponentActivity()
