/*
 * Turns a list of field setting strings into a single-column, linear list of form cell indicators,
 * and registers each field's data with the shared FormViewModel as it goes. When data is non-null,
 * addListData wraps the fields with a title and a web view cell before them and a submit button
 * after them. The field type picks only which indicator class renders a field, and several types
 * share one class. The listeners given to the constructor are not used by the adapter itself; each
 * is handed to the one kind of indicator that needs it.
 */
package com.obvizo.v2.core.forms

import android.content.Context
import android.view.View

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.v2.core.common.utils.AnchorsJavascriptInterface
import com.obvizo.v2.core.forms.indicators.GBFieldAddressIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldBasicIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldBreakIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldCheckboxIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldCommonIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldDatePickerIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldDropdownIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldEmptyIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldFileIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldPriceIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldRadioIndicator
import com.obvizo.v2.core.forms.indicators.GBFieldTimePickerIndicator
import com.obvizo.v2.core.forms.indicators.GBFormsSubmitButtonIndicator
import com.obvizo.v2.core.forms.indicators.GBFormsTitleIndicator
import com.obvizo.v2.core.forms.indicators.GBFormsWebViewIndicator
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.data.SettingsConstants.FormsFieldType

/**
 * fileFieldListener goes only to file fields, submitButtonClickListener only to the submit button,
 * and anchorClickListener only to the web view cell.
 */
class GBFormRecyclerAdapter(context: Context, sectionId: String,  private val formViewModel: FormViewModel, private val fileFieldListener: GBFieldFileIndicator.FormFileFieldListener,
                            private val submitButtonClickListener: View.OnClickListener, private val anchorClickListener: AnchorsJavascriptInterface.AnchorClickListener)
    : GBBaseRecyclerAdapter(context, sectionId) {


    override fun addListData(data: MutableList<Any?>?, append: Boolean) {
        // One FormUIParameters instance is shared by every indicator built in this call, so all
        // cells read the same section's UI settings.
        val formUIParameters = FormUIParameters(mSectionId)
        val fieldIndicatorList: MutableList<GBFieldCommonIndicator> = mutableListOf()
        // Marked as first item so that the shadow decoration in GBFieldCommonIndicator.initCell
        // treats the title as the start of the list.
        fieldIndicatorList.add(GBFormsTitleIndicator(mSectionId, formUIParameters).setIsFirstItem(true))
        fieldIndicatorList.add(GBFormsWebViewIndicator(mSectionId, anchorClickListener, formUIParameters))
        // Null data adds nothing, not even the title, web view or button; an empty list still
        // yields title, web view and submit button around zero fields.
        data?.let {
            for (i in data.indices) {
                // Each element must be a String; a null or non-String element makes this cast
                // throw and stops the rest of the list.
                val fieldObjectSettings =
                    GBFieldObjectSettings(mSectionId, data[i] as String)
                val formFieldIndicator: GBFieldCommonIndicator
                // Single-line, paragraph, name, mail, phone, website and number fields all use
                // GBFieldBasicIndicator; any type not matched here falls back to
                // GBFieldEmptyIndicator.
                when (fieldObjectSettings.fieldType) {
                    FormsFieldType.SINGLE_LINE -> {
                        formFieldIndicator =
                            GBFieldBasicIndicator(
                                fieldObjectSettings,
                                formUIParameters
                            )

                    }
                    FormsFieldType.PARAGRAPH -> {
                        formFieldIndicator =
                            GBFieldBasicIndicator(
                                fieldObjectSettings,
                                formUIParameters
                            )
                    }
                    FormsFieldType.NAME -> {
                        formFieldIndicator =
                            GBFieldBasicIndicator(
                                fieldObjectSettings,
                                formUIParameters
                            )
                    }
                    FormsFieldType.MAIL -> formFieldIndicator =
                        GBFieldBasicIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.PHONE -> formFieldIndicator =
                        GBFieldBasicIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.WEBSITE -> formFieldIndicator =
                        GBFieldBasicIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.NUMBER -> formFieldIndicator =
                        GBFieldBasicIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.SECTIONBREAK -> formFieldIndicator =
                        GBFieldBreakIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.DROPDOWN -> formFieldIndicator =
                        GBFieldDropdownIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.RADIO -> formFieldIndicator =
                        GBFieldRadioIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.CHECKBOXES -> formFieldIndicator =
                        GBFieldCheckboxIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.TIME -> formFieldIndicator =
                        GBFieldTimePickerIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.DATE -> formFieldIndicator =
                        GBFieldDatePickerIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.PRICE -> formFieldIndicator =
                        GBFieldPriceIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.ADDRESS -> formFieldIndicator =
                        GBFieldAddressIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    FormsFieldType.FILES -> formFieldIndicator =
                        GBFieldFileIndicator(
                            fieldObjectSettings,
                            formUIParameters,
                            fileFieldListener
                        )
                    else -> {
                        formFieldIndicator = GBFieldEmptyIndicator(
                            fieldObjectSettings,
                            formUIParameters
                        )
                    }
                }
                // Data is registered in the view model before the cell joins the list; if
                // fieldData is still null, addFieldData ignores it.
                formViewModel.addFieldData(formFieldIndicator.fieldData)
                formFieldIndicator?.let {
                    // Only the final data element is flagged: with three fields only i = 2 gets
                    // true. setIsLastFormField returns the same indicator, so the next let adds it
                    // to the list.
                    it.setIsLastFormField(i == data.size - 1)
                }?.let { fieldIndicatorList.add(it) }
            }

            // The submit button, not the last field, is flagged as last item so the shadow
            // decoration closes the list on it.
            fieldIndicatorList.add(
                GBFormsSubmitButtonIndicator(
                    mSectionId,
                    submitButtonClickListener,
                    formUIParameters
                ).setIsLastItemOnList(true)
            )
            // Every call builds its own title, web view and submit button around the fields it was
            // given, then hands them to the base adapter with the append flag.
            addGBListIndicators(fieldIndicatorList, append)
        }
    }

    /**
     * A linear layout with one column stacks the form cells vertically, one per row.
     */
    override fun getLayoutManagerType(): GBRecyclerLayoutManagerType {
        return GBRecyclerLayoutManagerType.LINEAR_LAYOUT
    }

    override fun getGBColumnsCount(): Int {
        return 1
    }
}
