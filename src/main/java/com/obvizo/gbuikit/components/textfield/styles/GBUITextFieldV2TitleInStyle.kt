/*
 * Draws the field's title inside the text field: a one-line StaticLayout built with its own
 * TextPaint is painted in executeOnDraw, shifted by titleInTranslationX and titleInTranslationY.
 * onFieldDimensionUpdate gets heights from calculateFieldDimension, then sets the edit text's
 * minimum height, its top padding below the raised title and the title's vertical shift. The title
 * layout needs a positive edit text width, so generateTitleInLayout sets a pending flag that
 * onLayout retries. In error, a bounce of the title's X shift runs together with a bounce of the
 * helper view.
 */
package com.obvizo.gbuikit.components.textfield.styles

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.animations.GBUIViewAnimator
import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.components.textfield.data.GBUITextFieldDimension
import com.obvizo.gbuikit.components.textfield.transitions.GBUITextFieldTransitionV2
import com.obvizo.gbuikit.states.GBUIStateTransitionMap
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.styles.GBUIFont
import com.obvizo.gbuikit.utils.GBUiUtils
import com.obvizo.gbuikit.utils.getSpToPx
import com.obvizo.gbuikit.utils.setFont

/**
 * GBUITextFieldV2 internal style drawing the title inside the field, through a static layout placed
 * over the editText area. The separate "Title OUT" view is hidden.
 */
internal open class GBUITextFieldV2TitleInStyle(view: GBUITextFieldV2, fieldStyle: GBUIFieldStyle) :
    GBUITextFieldStyleV2(view, fieldStyle) {

    /**
     * Pixel heights of the whole field, the text, the current title, and the height reserved for
     * the largest title font across states.
     */
    data class TitleInFieldDimension(
        val fieldHeight: Int,
        val editTextHeight: Int,
        val titleInHeight: Int,
        val displacedTitleInHeight: Int
    )

    /**
     * Gap between the raised title and the text below it, read once from a dimension resource.
     */
    private val titleInMarginBottom: Int

    init {
        titleInMarginBottom = view.context.resources.getDimensionPixelSize(R.dimen.gb_tf_common_vertical_margin)
    }

    /**
     * Last result of calculateFieldDimension, reused when no new line count arrives and by
     * executeOnDraw to place the title.
     */
    private var calculatedFieldDimension: TitleInFieldDimension? = null
    /**
     * Zero means not measured yet; calculateFieldDimension measures it on demand and
     * updateTitleText always re-measures it.
     */
    private var displacedTitleInHeight = 0

    /**
     * Hides the "Title OUT" view, since the title is drawn inside the field.
     */
    override fun initStyle() {
        super.initStyle()
        view.titleOutView.visibility = View.GONE
    }

    override fun initLayout() {
        super.initLayout()
        // Equal top and bottom padding at first; onFieldDimensionUpdate later replaces it with a
        // larger top padding and no bottom padding.
        view.viewEditText.setPadding(0, vPadding, 0, vPadding)
        view.viewHint.setPadding(0, vPadding, 0, vPadding)
    }

    override fun build() {
        // Puts the title back at its unshifted vertical position before the base build runs.
        titleInTranslationY = 0f
        super.build()
    }

    override fun applyErrorAnimation() {
        // Right-aligned fields bounce toward the left (negative X), all others toward the right.
        val shiftInDirection = (if (fieldStyle.fieldAlignment == GBUIFieldStyle.FieldAlignment.RIGHT) -1 else 1).toFloat()
        // Goes from the error offset back to 0 over 300 ms; each step passes through the
        // titleInTranslationX setter, which invalidates the view and so redraws the title.
        val bounceForTitleIn = ValueAnimator.ofFloat(shiftInDirection * view.context.resources.getDimension(R.dimen.gb_tf_animation_error_offset), 0f).apply {
            duration = 300
            interpolator = BounceInterpolator()
            addUpdateListener {
                titleInTranslationX = it.animatedValue as Float
            }
        }
        val bounceForHelperView = GBUIViewAnimator.init(view.helperView)
            .bounce(shiftInDirection * view.context.resources.getDimension(R.dimen.gb_tf_animation_error_offset), 0f)
            .duration(300)
            .build()
        AnimatorSet().apply {
            // Both bounces start together and share the same 300 ms duration.
            play(bounceForTitleIn).with(bounceForHelperView.animatorSet)
            start()
        }
    }


    override fun getInnerVPaddings()
        = hashMapOf(
            Pair(GBUITextFieldDimension.FieldSize.SMALL, 8),
            Pair(GBUITextFieldDimension.FieldSize.MEDIUM, 12),
            Pair(GBUITextFieldDimension.FieldSize.LARGE, 16))

    /**
     * A font change rebuilds the title layout at once, or defers it while the edit text has no
     * width.
     */
    override fun updateViewTitleFont(font: GBUIFont) = generateTitleInLayout(font)

    /**
     * Only the start margin is set; with no layout params nothing changes.
     */
    override fun updateViewMargins() {
        (view.helperView.layoutParams as ViewGroup.MarginLayoutParams?)?.marginStart = hPadding
    }

    /**
     * Adds six transitions among the inactive, focus and complete states on top of the base map.
     */
    override fun getTransitions(): GBUIStateTransitionMap {
        return super.getTransitions().apply {
            add(GBUITextFieldTransitionV2.InactiveToFocus(view))
            add(GBUITextFieldTransitionV2.InactiveToComplete(view))
            add(GBUITextFieldTransitionV2.FocusToInactive(view))
            add(GBUITextFieldTransitionV2.CompleteToInactive(view))
            add(GBUITextFieldTransitionV2.FocusToComplete(view))
            add(GBUITextFieldTransitionV2.CompleteToFocus(view))
        }
    }

    /*
     * TITLE IN OPERATIONS
     */
    private var titleInTranslationX: Float = 0f
        set(value) {
            field = value
            // Each change of the horizontal shift triggers a redraw, which makes the error bounce
            // visible.
            view.invalidate()
        }
    var titleInTranslationY: Float = 0f

    private val titleInPaint: TextPaint = TextPaint()
    private var titleInStaticLayout: StaticLayout? = null
    /**
     * Set when the title could not be built because the edit text had no width; updateTitleIn
     * clears it.
     */
    private var hasPendingTitleInUpdate = false

    override fun onFieldDimensionUpdate(dimension: GBUITextFieldDimension?, lineCount: Int?) {
        // Recompute the dimension when none is known yet or when a new line count is given
        val extraFieldDimension = if (calculatedFieldDimension == null || lineCount != null) {
            val realCurrentFont = currentFont ?: GBUiUtils.getAppliedFont(view.viewEditText)
            val realCurrentTitleFont = currentTitleFont ?: GBUIFont()
            calculateFieldDimension(realCurrentFont, realCurrentTitleFont)
        } else calculatedFieldDimension
        if (extraFieldDimension != null) {
            if (lineCount != null) {
                // Moves the title from its resting draw position up to vPadding. Example: single
                // line, fieldHeight 100, titleInHeight 20, vPadding 12 gives -((100-20)/2 - 12) =
                // -28, and executeOnDraw's offset of 40 plus -28 puts the title at 12. For several
                // lines the shift is -(titleInHeight + titleInMarginBottom).
                titleInTranslationY = -((if (lineCount <= 1) {
                    (extraFieldDimension.fieldHeight - extraFieldDimension.titleInHeight) / 2f
                } else {
                    (vPadding + extraFieldDimension.titleInHeight + titleInMarginBottom).toFloat()
                }) - vPadding)
            }
            view.viewEditText.minHeight = extraFieldDimension.fieldHeight
            // The text and the hint start below the raised title; the height above keeps the room
            // below them.
            val textTop = vPadding + extraFieldDimension.displacedTitleInHeight + titleInMarginBottom
            view.viewEditText.setPadding(0, textTop, 0, 0)
            view.viewHint.setPadding(0, textTop, 0, 0)
        }
    }

    fun calculateFieldDimension(font: GBUIFont, titleFont: GBUIFont): TitleInFieldDimension {
        // A width of 0 (not laid out yet) is measured as unbounded, so nothing wraps; the line
        // count is at least the larger of minLines and the current line count, capped by maxLines.
        val staticSizeField = GBUiUtils.getTextSize(view.text, font,
            if (view.viewEditText.width == 0) Int.MAX_VALUE else view.viewEditText.width,
            minLines = maxOf(minLines, view.viewEditText.lineCount), maxLines = maxLines)
        // The title is measured at unbounded width, matching its single-line layout.
        val staticSizeFieldTitle = GBUiUtils.getTextSize(view.title, titleFont, Int.MAX_VALUE)

        if (displacedTitleInHeight <= 0) {
            updateDisplayedTitleInHeight()
        }

        // Field height is both paddings, the reserved title height, the gap and the text. Example:
        // vPadding 12, reserved title 20, gap 8, text 24 gives 76.
        val extraFieldDimension = TitleInFieldDimension(
            vPadding * 2 + displacedTitleInHeight + titleInMarginBottom + staticSizeField.h,
            staticSizeField.h, staticSizeFieldTitle.h, displacedTitleInHeight)
        calculatedFieldDimension = extraFieldDimension
        return extraFieldDimension
    }

    private fun updateDisplayedTitleInHeight() {
        // Uses the largest title size of all states so the reserved height fits whichever state is
        // shown. A state that sets no size shows the base title font's size.
        val maxTitleInFont = GBUIFont(fieldStyle.titleFont ?: GBUIFont()).apply {
            size = maxOf(fieldStyle.inactiveState.titleFont?.size ?: size,
                fieldStyle.focusStyle.titleFont?.size ?: size,
                fieldStyle.completeStyle.titleFont?.size ?: size,
                fieldStyle.disableStyle.titleFont?.size ?: size)
        }

        val staticSizeFieldTitle = GBUiUtils.getTextSize(view.title, maxTitleInFont, Int.MAX_VALUE)
        // Only the reserved height is stored; calculatedFieldDimension keeps its old value until
        // calculateFieldDimension runs again.
        displacedTitleInHeight = staticSizeFieldTitle.h
    }

    /**
     * A fontSize of zero or less keeps the font's own size; a positive value is taken as sp and
     * converted to pixels.
     */
    fun updateTitleIn(font: GBUIFont, fontSize: Float = -1f) {
        titleInPaint.apply {
            // Setup the correct font
            setFont(font)
            // Set the custom font size if any
            if (fontSize > 0) textSize = fontSize.getSpToPx().toFloat()
            // Set the error color if needed
            if (view.isError) fieldStyle.errorColor?.toInt()?.apply {
                color = this
            }
        }

        lastTextDisplayed = view.title
        // The layout is fixed to the edit text's current width; generateTitleInLayout calls this
        // only when that width is positive. The title stays on one line and is cut with an
        // ellipsis at the end.
        titleInStaticLayout = StaticLayout.Builder.obtain(view.title, 0, view.title.length, titleInPaint,
            view.viewEditText.width).apply {
            // The title follows the field alignment: normal for LEFT, opposite for RIGHT.
            setAlignment(when (fieldStyle.fieldAlignment) {
                GBUIFieldStyle.FieldAlignment.LEFT -> Layout.Alignment.ALIGN_NORMAL
                GBUIFieldStyle.FieldAlignment.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            })
            setEllipsize(TextUtils.TruncateAt.END)
            setIncludePad(false)
            setMaxLines(1)
        }.build()

        hasPendingTitleInUpdate = false
    }

    private var lastTextDisplayed = ""
    override fun updateTitleText(title: String) {
        // The reserved height is re-measured before the layout is rebuilt; the layout takes its
        // text from view.title.
        updateDisplayedTitleInHeight()

        generateTitleInLayout(currentTitleFont)
    }

    private fun generateTitleInLayout(font: GBUIFont? = currentTitleFont) {
        // The width is 0 before the first layout pass, when no StaticLayout can be built.
        if (view.viewEditText.width > 0) {
            // With no title font nothing is built, and the pending flag is left as it was.
            font?.let { updateTitleIn(it) }
        } else {
            hasPendingTitleInUpdate = true
        }
    }

    private var currentEditTextWidth = 0
    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(left, top, right, bottom)
        // If a previous call to this method found out there was no space to draw the title,
        // we rebuild its layout since we might have enough space to draw it.
        if (hasPendingTitleInUpdate || view.viewEditText.measuredWidth != currentEditTextWidth) {
            generateTitleInLayout()
        }
        currentEditTextWidth = view.viewEditText.measuredWidth
    }

    override fun requestHintUpdate() {
        // The hint shows only while the field is empty and focused.
        view.viewHint.visibility = if (view.text.isNotEmpty() || !view.viewEditText.isFocused) View.GONE else View.VISIBLE
    }

    override fun executeOnDraw(canvas: Canvas) {
        super.executeOnDraw(canvas)

        // Draw the title inside the field
        if (view.title.isNotEmpty()) {
            titleInStaticLayout?.apply {
                // Save and restore keep the translation from affecting anything drawn later on
                // this canvas.
                canvas.save()
                // Without a cached dimension, the layout's own height and the canvas height stand
                // in for the measured title and field heights.
                val yOffset = calculatedFieldDimension?.let {
                    if (displayedLineCount > 1) {
                        (vPadding + it.titleInHeight + titleInMarginBottom).toFloat()
                    } else {
                        (it.fieldHeight - it.titleInHeight) / 2f
                    }
                } ?: if (displayedLineCount > 1) {
                    (vPadding + height + titleInMarginBottom).toFloat()
                } else {
                    (canvas.height - height) / 2f
                }
                // Horizontally the title starts at the edit text's left edge, plus any
                // error-bounce shift.
                canvas.translate(view.viewEditText.left + titleInTranslationX, yOffset + titleInTranslationY)
                draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun focusWillChange(isFocused: Boolean) {
        // Hides the cursor whenever focus is about to change, whether the field gains focus or
        // loses it.
        view.viewEditText.isCursorVisible = false
    }
}
