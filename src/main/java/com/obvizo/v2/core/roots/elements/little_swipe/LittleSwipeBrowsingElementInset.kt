package com.obvizo.v2.core.roots.elements.little_swipe

import com.obvizo.v2.core.common.utils.ui.InsetPosition

/**
 * An inset of the little swipe menu, at the edge it names.
 */
class LittleSwipeBrowsingElementInset(val browsingElementLocation: InsetPosition)
