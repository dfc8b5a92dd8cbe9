/*
 * Holds the look of a text field and keeps it in step with the field's text. It remembers the last
 * applied font, icon, background, border, shadow and shape, so each update method touches the view
 * only when its target changed or the error flag flipped. build() sets paddings, margins, shape,
 * alignment and EditText line limits, then installs a TextWatcher that sends every text change to
 * manageTextChange. manageTextChange then updates the hint, validation, line-driven shape, state,
 * forwarded watchers and char counter, in that order. Subclasses supply vertical paddings,
 * margins, title rendering, dimension updates and the error animation.
 */
package com.obvizo.gbuikit.components.textfield.styles

import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper

import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.components.textfield.data.GBUITextFieldDimension
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2
import com.obvizo.gbuikit.styles.GBUIBaseStyle
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.styles.GBUIFieldStyle.FieldAlignment
import com.obvizo.gbuikit.styles.GBUIFont
import com.obvizo.gbuikit.styles.GBUIIcon
import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.gbuikit.styles.GBUIShape.ShapeType
import com.obvizo.gbuikit.styles.v2.GBUIBackgroundV2
import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2
import com.obvizo.gbuikit.utils.getDpToPx
import com.obvizo.gbuikit.utils.areAllNull

/**
 * The init block stores fieldStyle and uses its fieldShape as appliedShape until build() or a text
 * change replaces it.
 */
abstract class GBUITextFieldStyleV2 (view: GBUITextFieldV2, fieldStyle: GBUIFieldStyle) : GBUIBaseStyle<GBUITextFieldV2>(view) {

    /**
     * The last font given to the EditText. updateFont compares against it to skip repeated work,
     * and only this class may set it.
     */
    protected var currentFont: GBUIFont? = null
        private set

    protected var currentTitleFont: GBUIFont? = null
        private set

    /**
     * Helper and shadow caches. updateHelperFont also reapplies when the error flag changed, even
     * if the font is the same.
     */
    private var currentHelperFont: GBUIFont? = null
    private var currentShadow: GBUIShadow? = null

    private var currentLeftIcon: GBUIIcon? = null
    private var currentRightIcon: GBUIIcon? = null

    // shape, corner, background, border
    internal val fieldStyle: GBUIFieldStyle

    private var currentBackground: GBUIBackgroundV2? = null
    private var currentBorder: GBUIBorderStyleV2? = null
    /**
     * The shape actually handed to the background helper. It may differ from
     * fieldStyle.fieldShape, because a single-line ROUND shape is turned into CUSTOM.
     */
    var appliedShape: GBUIShape? = null
        private set

    // paddings
    var hPadding: Int = 0
        /**
         * Pixel paddings computed in build() from the dp tables. A size missing from a table
         * yields 0.
         */
        private set
    var vPadding: Int = 0
        private set

    /**
     * Goes through the minLines/maxLines setters: true gives 1..1, false gives
     * 1..Integer.MAX_VALUE. The EditText only receives these values in build(), so set them before
     * build().
     */
    var isSingleLine: Boolean = false
        set(value) {
            field = value
            if (field) {
                minLines = 1
                maxLines = 1
            }
            else {
                minLines = 1
                maxLines = Integer.MAX_VALUE
            }
        }
    /**
     * The line count seen at the last text change. Setting it recomputes displayedLineCount, so
     * lastLineCount 1 with minLines 3 gives displayedLineCount 3.
     */
    var lastLineCount = 1
        private set(value) {
            field = value
            displayedLineCount = Math.max(value, minLines)
        }

    var displayedLineCount: Int = 1
        private set

    /**
     * Values below 1 are ignored. Raising minLines above maxLines pulls maxLines up: with maxLines
     * 2, setting minLines to 4 makes both 4.
     */
    var minLines: Int = 1
        set(value) {
            if (value >= 1) {
                field = value
                displayedLineCount = Math.max(lastLineCount, value)
                if (maxLines < minLines) {
                    maxLines = minLines
                }
            }
        }

    /**
     * Values below 1 are ignored. Lowering maxLines under minLines pulls minLines down: minLines 3
     * and maxLines set to 2 gives minLines 2. The recursion stops because maxLines already equals
     * the new minLines.
     */
    var maxLines: Int = Integer.MAX_VALUE
        set(value) {
            if (value >= 1) {
                field = value
                if (minLines > value) {
                    minLines = value
                }
            }
        }

    init {
        this.fieldStyle = fieldStyle
        this.appliedShape = fieldStyle.fieldShape
    }

    override fun initStyle() {
        fieldStyle.applyDefaultFonts()
    }

    override fun initLayout() {
        // left icon
        if (!areAllNull(
                        fieldStyle.iconLeft,
                        fieldStyle.inactiveState.leftIcon,
                        fieldStyle.focusStyle.leftIcon,
                        fieldStyle.completeStyle.leftIcon,
                        fieldStyle.disableStyle.leftIcon,
                )) {
            // An indicator view is created only if the base icon or any state style names an icon.
            // It starts hidden, and updateLeftIcon/updateRightIcon show it later.
            view.initLeftIndicator()
            view.viewLeftIndicator?.visibility = View.GONE
        }

        // right icon
        if (!areAllNull(
                        fieldStyle.iconRight,
                        fieldStyle.inactiveState.rightIcon,
                        fieldStyle.focusStyle.rightIcon,
                        fieldStyle.completeStyle.rightIcon,
                        fieldStyle.disableStyle.rightIcon,
                )) {
            view.initRightIndicator()
            view.viewRightIndicator?.visibility = View.GONE
        }

        requestHintUpdate()
    }

    @CallSuper
    open fun build() {
        // The padding is looked up by field size in dp and converted to px. With the default
        // table, every size gives 16 dp.
        hPadding = (getInnerHPaddings()[fieldStyle.fieldDimension.fieldSize])?.getDpToPx() ?: 0
        vPadding = (getInnerVPaddings()[fieldStyle.fieldDimension.fieldSize])?.getDpToPx() ?: 0

        // apply paddings
        view.paddingLeftGuideline.setGuidelineBegin(hPadding)
        view.paddingRightGuideline.setGuidelineEnd(hPadding)

        // apply margins
        updateViewMargins()

        // apply shape
        updateFieldShape(fieldStyle.fieldShape)

        // apply alignment
        updateFieldAlignment(fieldStyle.fieldAlignment)

        // EditText settings
        val editText = view.viewEditText
        // Line limits are copied once here. Later changes to isSingleLine, minLines or maxLines
        // are not pushed to the EditText by this class.
        editText.isSingleLine = isSingleLine
        editText.minLines = minLines
        editText.maxLines = maxLines

        // beforeTextChanged and onTextChanged are forwarded to the view's queue at once.
        // afterTextChanged reaches the queue only through manageTextChange.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // If the EditText's current text differs from this editable, the change is
                    // handled at the next pre-draw instead of now. A null editable is dropped, so
                    // queued watchers get no afterTextChanged for it.
                    if ((view.viewEditText.text?.toString() ?: "") != editable.toString()) {
                        // handle the change once the next layout pass is done
                        editText.viewTreeObserver.addOnPreDrawListener(BuildPreDrawListener(editText, this@GBUITextFieldStyleV2, editable))
                    }
                    else {
                        manageTextChange(editable)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                view.textWatcherQueue.forEach {
                    it.beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.textWatcherQueue.forEach {
                    it.onTextChanged(s, start, before, count)
                }
            }
        })
    }

    private class BuildPreDrawListener(private val target: View, private val fieldStyle: GBUITextFieldStyleV2, private val editable: Editable) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself before handling, so each change is handled once. It asks
            // the target for its observer: a detached view's observer is merged into the window's,
            // and dies, when the view is attached.
            if (target.viewTreeObserver.isAlive) {
                target.viewTreeObserver.removeOnPreDrawListener(this)
                fieldStyle.manageTextChange(editable)
                return true
            }
            // When the observer is no longer alive, the listener stays registered, skips the
            // change and returns false, which cancels that draw pass.
            return false
        }
    }

    /**
     * Reached either directly from afterTextChanged or from BuildPreDrawListener, once for each
     * handled change.
     */
    internal fun manageTextChange(editable: Editable) {
        requestHintUpdate()

        /** changer erreur + input valid **/
        val validatorResponse = view.inputValidators.getError(editable.toString())
        // Validation runs on every change, but its response is passed on only when the change is
        // marked as user input and the response is not an error.
        if (view.isUserInput) {
            if (!validatorResponse.isError) {
                view.manageErrorResponse(validatorResponse)
            }
        }

        /** changer l'état du champ si input pas vide **/
        val newState = view.nextState

        /** update shape to match missing editable content **/
        val lineCount = Math.max(view.viewEditText.lineCount, minLines)
        val singleLineChanged = lineCount <= 1 && lastLineCount > 1
        val multiLineChanged = lineCount > 1 && lastLineCount <= 1
        if (newState == null && singleLineChanged || multiLineChanged) {
            onFieldDimensionUpdate(lineCount = lineCount)
            updateFieldShape(fieldStyle.fieldShape, lineCount)
        }
        // Stored after the comparison so the next change compares against this one. This also
        // refreshes displayedLineCount.
        lastLineCount = lineCount

        newState?.let {
            view.stateController.setState(newState)
        }

        /** notify registered TextWatchers **/
        view.textWatcherQueue.forEach {
            it.afterTextChanged(editable)
        }

        /** update char counter **/
        view.charCounterView?.setCharCount(editable.length)

        // Clears the user-input flag, so the next change counts as user input only if the view
        // sets the flag again.
        view.resetIsUserInput()
    }

    @CallSuper
    open fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
    }

    @CallSuper
    open fun executeOnDraw(canvas: Canvas) {
    }

    /**
     * Builds a GBUIShape from the given shape, or from a default GBUIShape when null. A ROUND
     * shape on one line becomes CUSTOM with radius Integer.MAX_VALUE. With more lines, ROUND is
     * kept as is.
     */
    fun updateFieldShape(shape: GBUIShape?, lineCount: Int = this.displayedLineCount) {
        val shapeCopy = GBUIShape(shape ?: GBUIShape())
        if (shapeCopy.shapeType == ShapeType.ROUND && lineCount <= 1) {
            shapeCopy.apply {
                shapeType = ShapeType.CUSTOM
                customRadius = Integer.MAX_VALUE
            }
        }
        view.backgroundHelper.shape = shapeCopy
        this.appliedShape = shapeCopy
    }

    /**
     * Returns whether anything was applied. A null target never clears the current background.
     */
    fun updateBackgroundStyle(target: GBUIBackgroundV2?): Boolean =
            if (currentBackground != target && target != null) {
                view.backgroundHelper.setBackground(target)
                currentBackground = target
                true
            }
            else {
                false
            }

    fun updateBorderStyle(target: GBUIBorderStyleV2?): Boolean =
            if (currentBorder != target || view.isError != view.previousIsError) {
                val borderStyle = if(target != null) GBUIBorderStyleV2(target) else GBUIBorderStyleV2()

                if (view.isError) {
                    // override with error color
                    fieldStyle.errorColor?.also { color ->
                        borderStyle.setColor(color)
                    }
                }

                view.backgroundHelper.apply {
                    setBorderSize(borderStyle.size.getDpToPx())
                    setBorderColor(borderStyle.color.toInt())
                }

                // Caches the requested target rather than the error-adjusted style, so the color
                // override is not remembered as the target.
                currentBorder = target
                true
            }
            else { false }

    /**
     * Reapplies only for a new non-null shadow. newShape is passed to the helper so the shadow
     * follows the shape.
     */
    fun updateShadow(target: GBUIShadow?, newShape: GBUIShape): Boolean =
            if (currentShadow != target && target != null) {
                view.backgroundHelper.setShadow(target, newShape)
                currentShadow = target
                true
            }
            else false

    /**
     * Sets both the text and hint gravity, so the two stay aligned.
     */
    open fun updateFieldAlignment(newFieldAlignment: FieldAlignment) {
        when(newFieldAlignment) {
            FieldAlignment.LEFT -> {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
                view.viewEditText.gravity = Gravity.TOP or Gravity.LEFT
                view.viewHint.gravity = Gravity.TOP or Gravity.LEFT
            }
            FieldAlignment.RIGHT -> {
                // RIGHT also switches the whole view to RTL, which mirrors its layout.
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
                view.viewEditText.gravity = Gravity.TOP or Gravity.RIGHT
                view.viewHint.gravity = Gravity.TOP or Gravity.RIGHT
            }
        }
    }

    abstract fun onFieldDimensionUpdate(dimension: GBUITextFieldDimension? = fieldStyle.fieldDimension, lineCount: Int? = null)

    open fun focusWillChange(isFocused: Boolean) {}

    /**
     * Returns the font that was applied, or null when the font is null or nothing changed. The
     * error-flag check lets subclasses recolor the title on error.
     */
    open fun updateTitleFont(font: GBUIFont?): GBUIFont? = if (font != null && (currentTitleFont != font || view.isError != view.previousIsError)) {
        updateViewTitleFont(font)
        currentTitleFont = font
        font
    } else { null }

    abstract fun updateViewTitleFont(font: GBUIFont)

    open fun updateFont(font: GBUIFont?): Boolean =
            if (currentFont != font && font != null) {
                view.viewEditText.font = font
                // The hint uses fieldStyle.font when set, and falls back to the new font
                // otherwise.
                view.viewHint.setFont(fieldStyle.font ?: font)
                currentFont = font
                true
            }
            else { false }

    fun updateHelperFont(font: GBUIFont?): Boolean =
        if (font != null && (currentHelperFont != font || view.isError != view.previousIsError)) {
            // While in error the color comes from fieldStyle.errorColor, otherwise from the font.
            // If that value is null, the existing text colors are kept.
            val helperTextColor = (if(view.isError) fieldStyle.errorColor else font.color)?.toInt()

            // update helper font & color
            view.helperView.font = font
            helperTextColor?.let {
                view.helperView.setTextColor(it)
            }

            // update counter font & color
            view.charCounterView?.let { counter ->
                counter.setFont(font)
                helperTextColor?.let {
                    counter.setTextColor(it)
                }
            }

            currentHelperFont = font
            true
        }
        else {
            false
        }

    /** LEFT & RIGHT ICONS**/
    fun updateLeftIcon(icon: GBUIIcon?): Boolean {
        // When icon is null the indicator is hidden. If the indicator was never created in
        // initLayout, only the cache changes, and true is still returned.
        return if (currentLeftIcon != icon) {
            val leftIndicator = view.viewLeftIndicator
            if (leftIndicator != null) {
                if (icon != null) {
                    leftIndicator.setIcon(icon)
                    leftIndicator.visibility = View.VISIBLE
                }
                else {
                    leftIndicator.visibility = View.GONE
                }
            }
            currentLeftIcon = icon
            true
        }
        else {
            false
        }
    }

    fun updateRightIcon(icon: GBUIIcon?): Boolean {
        // Same rules as updateLeftIcon, applied to the right indicator.
        return if (currentRightIcon != icon) {
            val rightIndicator = view.viewRightIndicator
            if (rightIndicator != null) {
                if (icon != null) {
                    rightIndicator.setIcon(icon)
                    rightIndicator.visibility = View.VISIBLE
                } else {
                    rightIndicator.visibility = View.GONE
                }
            }
            currentRightIcon = icon
            true
        }
        else {
            false
        }
    }

    abstract fun updateViewMargins()

    open fun updateTitleText(title: String) {}

    open fun requestHintUpdate() {
        // The hint shows only while the field's text is empty.
        view.viewHint.visibility = (if (view.text.isEmpty()) View.VISIBLE else View.GONE)
    }

    open fun getInnerHPaddings(): HashMap<GBUITextFieldDimension.FieldSize, Int> = hashMapOf(
            GBUITextFieldDimension.FieldSize.SMALL to 16,
            GBUITextFieldDimension.FieldSize.MEDIUM to 16,
            GBUITextFieldDimension.FieldSize.LARGE to 16
    )

    abstract fun getInnerVPaddings(): HashMap<GBUITextFieldDimension.FieldSize, Int>

    abstract fun applyErrorAnimation()

    /**
     * Returns new state objects on each call, built in the order inactive, focus, complete,
     * disabled.
     */
    open fun getStates() : List<GBUITextFieldStateV2> =
            arrayListOf(
                    GBUITextFieldStateV2.Inactive(view),
                    GBUITextFieldStateV2.Focus(view),
                    GBUITextFieldStateV2.Complete(view),
                    GBUITextFieldStateV2.Disabled(view)
            )
}
