package com.obvizo.v2.core.widgets.common.header.data

import com.obvizo.v2.core.widgets.GBWidgetItem

/**
 * The title row of a widget.
 */
class GBWidgetHeader(widgetId: String, title: String) : GBWidgetItem(widgetId, title)
