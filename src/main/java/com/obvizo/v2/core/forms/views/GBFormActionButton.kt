/*
 * An icon button used in forms that also implements ShadowDecorator, keeping its shadow and
 * shadow-list state in two nullable properties that start unset.
 */
package com.obvizo.v2.core.forms.views

import android.content.Context
import com.obvizo.v2.core.common.views.buttons.GBButtonIcon
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract

class GBFormActionButton(context: Context) : GBButtonIcon(context), ShadowDecorator {

    override var globalVirtualShadow: GBVirtualShadow? = null
    override var globalShadowListInfo: ShadowListAbstract<*>? = null
}
