package com.obvizo.v2.core.common.views.shadow.v2

import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract

/**
 * A cell that takes part in a shadow drawn behind its group: the shadow and the group info.
 */
interface ShadowDecorator {
    var globalVirtualShadow: GBVirtualShadow?
    var globalShadowListInfo: ShadowListAbstract<*>?
}
