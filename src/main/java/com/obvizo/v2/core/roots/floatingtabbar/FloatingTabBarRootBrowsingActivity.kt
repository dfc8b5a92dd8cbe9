/*
 * A ComponentActivity that adds no members of its own.
 */
package com.obvizo.v2.core.roots.floatingtabbar

import androidx.activity.ComponentActivity

class FloatingTabBarRootBrowsingActivity : ComponentActivity()
