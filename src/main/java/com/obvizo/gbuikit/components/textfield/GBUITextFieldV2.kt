/*
 * Lays out a text field in code as a ConstraintLayout, with the edit text held between two edge
 * guidelines, a hint view laid over it, and helper text and an optional counter below. The init
 * block adds the views, lets the chosen style set itself up, then builds a state controller from
 * the style's states and transitions. After that, focus changes, setEnabled and
 * manageErrorResponse choose or reapply a state through nextState and the controller. dispatchDraw
 * paints the background behind the edit text's rows and lets the style draw last.
 */
package com.obvizo.gbuikit.components.textfield

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateController
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2
import com.obvizo.gbuikit.components.textfield.styles.GBUITextFieldStyleV2
import com.obvizo.gbuikit.components.textfield.styles.GBUITextFieldV2TitleInStyle
import com.obvizo.gbuikit.components.textfield.styles.GBUITextFieldV2TitleOutStyle
import com.obvizo.gbuikit.components.textfield.validators.GBUIInputValidators
import com.obvizo.gbuikit.components.textfield.validators.GBUIValidatorResponse
import com.obvizo.gbuikit.components.textfield.views.GBUICharCounterView
import com.obvizo.gbuikit.components.textfield.views.GBUIEditText
import com.obvizo.gbuikit.components.textfield.views.GBUIIconView
import com.obvizo.gbuikit.components.textfield.views.GBUITextView
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.utils.getDpToPx

/**
 * A text field built in code: title above the field (or drawn inside it), edit text with its hint,
 * optional icons, helper text and character counter. Its style, chosen by [GBUIFieldStyle.isTitleIn],
 * lays it out and gives each state its look.
 */
class GBUITextFieldV2(context: Context, fieldStyle: GBUIFieldStyle = GBUIFieldStyle()) :
    ConstraintLayout(context) {

    private val verticalMargin = resources.getDimensionPixelSize(R.dimen.gb_tf_common_vertical_margin)

    val paddingLeftGuideline = guideline(true)
    val paddingRightGuideline = guideline(false)
    val titleOutView = GBUITextView(context).apply { id = generateViewId() }
    /**
     * Its own background is removed because backgroundHelper paints the field's background in
     * dispatchDraw.
     */
    val viewEditText = GBUIEditText(context).apply { id = generateViewId(); background = null }
    val viewHint = GBUITextView(context)
    val helperView = GBUITextView(context)
    /**
     * Created only when the style asks for a counter; the helper's end constraint depends on
     * whether it exists.
     */
    val charCounterView = if (fieldStyle.hasCharCounter) GBUICharCounterView(context).apply { id = generateViewId() } else null
    var viewLeftIndicator: GBUIIconView? = null
        private set
    var viewRightIndicator: GBUIIconView? = null
        private set

    val backgroundHelper = GBUITextFieldBackgroundHelper(this)
    val textWatcherQueue = mutableListOf<TextWatcher>()
    val inputValidators = GBUIInputValidators()

    var isError = false
        private set
    var previousIsError = false
        private set

    /** True while the change being handled was not made through [text]. */
    var isUserInput = false
        private set
    /**
     * Raised only around the setText call in text's setter, so the edit text's watcher can tell
     * that change apart from typing.
     */
    private var isSettingText = false

    var title: String = ""
        set(value) {
            field = value
            titleOutView.text = value
            style.updateTitleText(value)
        }

    var text: String
        get() = viewEditText.text?.toString() ?: ""
        set(value) {
            isSettingText = true
            viewEditText.setText(value)
            isSettingText = false
        }

    /**
     * Fixed at construction from fieldStyle.isTitleIn and initialised before the init block, which
     * relies on it.
     */
    val style: GBUITextFieldStyleV2 =
        if (fieldStyle.isTitleIn) GBUITextFieldV2TitleInStyle(this, fieldStyle) else GBUITextFieldV2TitleOutStyle(this, fieldStyle)
    /**
     * Assigned in the init block, so nextState, which reads it, cannot be used before then.
     */
    val stateController: GBUITextFieldStateController

    /** The state the field should be in now, or null when that is the current one. */
    val nextState: GBUITextFieldStateV2?
        get() {
            // Priority is disabled, then focus, then text, then inactive: a disabled field holding
            // text stays Disabled, and an enabled, focused, empty field picks Focus.
            val target = when {
                !isEnabled -> GBUITextFieldStateV2.Disabled::class
                viewEditText.hasFocus() -> GBUITextFieldStateV2.Focus::class
                text.isNotEmpty() -> GBUITextFieldStateV2.Complete::class
                else -> GBUITextFieldStateV2.Inactive::class
            }
            // Takes the first listed state of the target class; null also comes back when the
            // style lists none of that class, so callers never re-enter the current state.
            return stateController.states.firstOrNull { target.isInstance(it) }
                ?.takeIf { it != stateController.currentState }
        }

    init {
        addView(paddingLeftGuideline)
        addView(paddingRightGuideline)
        addView(titleOutView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
        addView(viewEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = titleOutView.id
            topMargin = verticalMargin
            // With the title gone, the edit text sits flush at the top instead of keeping the
            // margin.
            goneTopMargin = 0
            startToEnd = paddingLeftGuideline.id
            endToStart = paddingRightGuideline.id
        })
        addView(viewHint, LayoutParams(0, 0).apply {
            topToTop = viewEditText.id
            bottomToBottom = viewEditText.id
            startToStart = viewEditText.id
            endToEnd = viewEditText.id
        })
        addView(helperView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = viewEditText.id
            topMargin = verticalMargin
            startToStart = LayoutParams.PARENT_ID
            // Ends at the counter when there is one, so the helper text and the count share the
            // row without overlapping.
            if (charCounterView == null) endToEnd = LayoutParams.PARENT_ID else endToStart = charCounterView.id
        })
        charCounterView?.let {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = viewEditText.id
                topMargin = verticalMargin
                endToEnd = LayoutParams.PARENT_ID
            })
        }

        viewEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText calls this synchronously, so text's setter leaves isUserInput false; any
                // other change, such as typing, sets it true until resetIsUserInput.
                isUserInput = !isSettingText
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        style.initStyle()
        style.initLayout()
        style.build()
        stateController = GBUITextFieldStateController(style.getStates(), style.getTransitions())
        // With no current state yet, this only applies the state's look; no transition runs
        // because there is no previous state.
        nextState?.let { stateController.setState(it) }
        style.onFieldDimensionUpdate()

        viewEditText.setOnFocusChangeListener { _, hasFocus ->
            style.focusWillChange(hasFocus)
            nextState?.let { stateController.setState(it) }
            style.requestHintUpdate()
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        // Only queues the watcher in textWatcherQueue; it is not registered on the edit text here.
        textWatcherQueue.add(watcher)
    }

    fun initLeftIndicator() {
        // Adds a 24 dp icon after the left guideline and re-chains the edit text's start to the
        // icon, so the text moves right by the icon's width.
        viewLeftIndicator = indicator().also {
            (it.layoutParams as LayoutParams).startToEnd = paddingLeftGuideline.id
            (viewEditText.layoutParams as LayoutParams).startToEnd = it.id
        }
    }

    fun initRightIndicator() {
        viewRightIndicator = indicator().also {
            (it.layoutParams as LayoutParams).endToStart = paddingRightGuideline.id
            (viewEditText.layoutParams as LayoutParams).endToStart = it.id
        }
    }

    fun resetIsUserInput() {
        isUserInput = false
    }

    /** The helper text that the caller gave, shown again when the field leaves error. */
    private var helperText: CharSequence = ""

    /** Shows the response's message in the helper while in error; entering or leaving error reapplies the state's look. */
    fun manageErrorResponse(response: GBUIValidatorResponse) {
        // Example: the helper shows "Optional", and an error response with "Required" saves
        // "Optional" and shows "Required". A second error keeps the saved text, since
        // previousIsError is true. A later non-error response shows "Optional" again.
        previousIsError = isError
        isError = response.isError
        if (!previousIsError) helperText = helperView.text
        helperView.text = if (isError) response.message else helperText
        // Reapplies the current state's look in place with isError already updated; the error
        // animation runs on every error response, repeated ones included.
        stateController.currentState?.apply()
        if (isError) style.applyErrorAnimation()
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled, which nextState reads, already holds the new value.
        super.setEnabled(enabled)
        viewEditText.isEnabled = enabled
        nextState?.let { stateController.setState(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        style.onLayout(left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn before the children so that text and icons appear over it; it spans the full width
        // but only the edit text's rows.
        backgroundHelper.draw(canvas, 0f, viewEditText.top.toFloat(), width.toFloat(), viewEditText.bottom.toFloat())
        super.dispatchDraw(canvas)
        style.executeOnDraw(canvas)
    }

    private fun guideline(begin: Boolean) = Guideline(context).apply {
        // A vertical guideline at 0 px from the start or end edge; the indicators and the edit
        // text attach to it.
        id = generateViewId()
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            orientation = LayoutParams.VERTICAL
            if (begin) guideBegin = 0 else guideEnd = 0
        }
    }

    private fun indicator() = GBUIIconView(context).also {
        it.id = generateViewId()
        addView(it, LayoutParams(24.getDpToPx(), 24.getDpToPx()).apply {
            topToTop = viewEditText.id
            bottomToBottom = viewEditText.id
        })
    }
}
