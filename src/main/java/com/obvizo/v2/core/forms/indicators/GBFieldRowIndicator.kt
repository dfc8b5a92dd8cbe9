/*
 * Connects a field's indicator to its GBFieldCommon view. When a cell is set up, the view drops
 * any old data and gets this field's settings and error-cleaned callback. On each refresh, the
 * indicator's field data is bound to the view before the base refresh runs.
 */
package com.obvizo.v2.core.forms.indicators

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

/**
 * A field's row: set up for its settings once, then shows its data on every refresh.
 */
abstract class GBFieldRowIndicator(private val fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldCommonIndicator(fieldObjectSettings, formUIParameters) {

    /**
     * boundData is cleared before setField, so the view's listeners cannot write into another
     * field's data while it is being reconfigured.
     */
    override fun initCell(holder: GBRecyclerViewHolder?, uiParameters: FormUIParameters) {
        super.initCell(holder, uiParameters)
        (holder?.view as GBFieldCommon?)?.boundData = null
        (holder?.view as GBFieldCommon?)?.setField(fieldObjectSettings)
        (holder?.view as GBFieldCommon?)?.onErrorCleaned = ::notifyErrorCleaned
    }

    override fun refreshCell(holder: GBRecyclerViewHolder?, gbBaseRecyclerAdapter: GBBaseRecyclerAdapter?, uiParameters: FormUIParameters?, position: Int, count: Int) {
        // Does nothing when the indicator has no field data.
        fieldData?.let { (holder?.view as GBFieldCommon?)?.bind(it) }
        super.refreshCell(holder, gbBaseRecyclerAdapter, uiParameters, position, count)
    }
}
