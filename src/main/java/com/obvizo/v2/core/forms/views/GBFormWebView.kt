/*
 * Form web view based on PluginWebView that implements ShadowDecorator, keeping its virtual shadow
 * and shadow list info in nullable properties that start as null.
 */
package com.obvizo.v2.core.forms.views

import android.content.Context
import com.obvizo.v2.core.common.views.PluginWebView
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract

class GBFormWebView(context: Context) : PluginWebView(context), ShadowDecorator {
    override var globalVirtualShadow: GBVirtualShadow? = null
    override var globalShadowListInfo: ShadowListAbstract<*>? = null
}
