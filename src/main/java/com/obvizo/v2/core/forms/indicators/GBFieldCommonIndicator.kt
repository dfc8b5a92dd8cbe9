/*
 * Base for form cell indicators: it holds a cell's field settings and the shared FormUIParameters,
 * applies list shadow decoration when a cell is initialised, and mirrors the field data's error
 * state when it is refreshed. The adapter sets the first, last and last-field flags through
 * chained setters while building the list, and initCell reads the list flags, so they must be set
 * before cells are bound. The error animation runs once: refreshCell posts it and at once reports
 * it processed to the field data.
 */
package com.obvizo.v2.core.forms.indicators

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.recyclerindicator.GBRecyclerViewIndicator
import com.obvizo.v2.R
import com.obvizo.v2.core.common.feedback.ImmersiveFeedbackManager
import com.obvizo.v2.core.common.feedback.data.FeedbackConstants
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListInfo
import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldCommon
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

abstract class GBFieldCommonIndicator(settings: GBFieldObjectSettings?, private val formUIParameters: FormUIParameters)
    : GBRecyclerViewIndicator<String, FormUIParameters>(settings) {

    private var mIsFirstItemOnList: Boolean = false
    private var mIsLastItemOnList: Boolean = false
    /**
     * Readable from outside but set only through setIsLastFormField, which the adapter calls with
     * true for the final data field.
     */
    var mIsLastFormField: Boolean = false
        private set
    /**
     * Stays null unless set; while it is null, refreshCell does nothing and notifyErrorCleaned has
     * no effect.
     */
    var fieldData: GBFieldDataCommon? = null


    open override fun initCell(holder: GBRecyclerViewHolder?, uiParameters: FormUIParameters) {
        if (holder == null) return

        // Only views that implement ShadowDecorator get the shadow; other views are left
        // untouched.
        holder.view.let { view ->
            if (view is ShadowDecorator) {
                view.globalVirtualShadow = GBVirtualShadow.newInstance(uiParameters.backgroundShadow, uiParameters.backgroundShape, 0)
                val globalMargin = view.resources.getDimensionPixelOffset(R.dimen.common_gutter)
                // A null section id becomes an empty string, and the padding is one negative
                // gutter on each edge, so a 16px gutter gives -16 on all four sides.
                view.globalShadowListInfo = ShadowListInfo(
                        uiParameters.mSectionId?:"",
                        mIsFirstItemOnList,
                        mIsLastItemOnList,
                        GBPadding(-globalMargin, -globalMargin, -globalMargin, -globalMargin))
            }
        }
    }

    open override fun refreshCell(holder: GBRecyclerViewHolder?, gbBaseRecyclerAdapter: GBBaseRecyclerAdapter?, uiParameters: FormUIParameters?, position: Int, count: Int) {
        fieldData?.let { fieldData ->
            holder?.view?.let { view ->
                if (view is GBFieldCommon) {
                    // The state is applied on every refresh, in both directions, so a recycled
                    // view does not keep an earlier field's error look.
                    if (fieldData.isErrorState){
                        view.setErrorState()
                    } else {
                        view.setNormalState()
                    }
                    if (fieldData.animateForError){
                        // Posted to the view's message queue, so the animation and warning
                        // feedback run after the current refresh returns.
                        view.post{
                            view.animateFieldError()
                            ImmersiveFeedbackManager.performFeedback(
                                    FeedbackConstants.FeedbackName.FIELDWARNING,
                                    view)
                        }
                        // Reported as processed right away, before the posted animation runs, so a
                        // later refresh does not start it again.
                        fieldData.onAnimationProcessed()
                    }
                }
            }
        }
    }

    fun setIsLastFormField(lastItem: Boolean): GBFieldCommonIndicator {
        this.mIsLastFormField = lastItem
        return this
    }

    fun setIsLastItemOnList(lastItem: Boolean): GBFieldCommonIndicator {
        this.mIsLastItemOnList = lastItem
        return this
    }

    fun setIsFirstItem(firstItem: Boolean): GBFieldCommonIndicator {
        this.mIsFirstItemOnList = firstItem
        return this
    }

    override fun getUIParameters(key: String?): FormUIParameters {
        return formUIParameters
    }

    override fun getUIParamsId(): String {
        // Title and submit cells are built with null settings, so their id here is the empty
        // string.
        return (objectData as GBFieldObjectSettings?)?.fieldId ?: ""
    }

    fun getFieldId() : String{
        // Needs non-null settings; title and submit indicators pass null, so calling this on them
        // throws.
        return (objectData as GBFieldObjectSettings).fieldId
    }

    fun notifyErrorCleaned(){
        fieldData?.setNormalState()
    }

}
