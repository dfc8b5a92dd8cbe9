package com.obvizo.v2.core.roots.elements.swipe

import com.obvizo.v2.core.common.utils.ui.InsetPosition

/**
 * An inset of the swipe menu, at the edge it names.
 */
class SwipeBrowsingElementInset(val browsingElementLocation: InsetPosition)
