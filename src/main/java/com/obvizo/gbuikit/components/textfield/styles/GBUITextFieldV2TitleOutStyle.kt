/*
 * Shows the field's title in a separate view, titleOutView, and hides that view with GONE when the
 * title is empty, both on init and on every title update. On error, the title and the helper view
 * are bounced sideways together, with the direction mirrored for right alignment. Margins follow
 * the field shape, and the edit text's height and vertical padding depend on whether it shows one
 * line or several.
 */
package com.obvizo.gbuikit.components.textfield.styles

import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.animations.GBUIViewAnimator
import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.components.textfield.data.GBUITextFieldDimension
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.styles.GBUIFont
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.gbuikit.utils.GBUiUtils
import com.obvizo.gbuikit.utils.getDpToPx

open class GBUITextFieldV2TitleOutStyle(
    view: GBUITextFieldV2,
    fieldStyle: GBUIFieldStyle
) :
    GBUITextFieldStyleV2(view, fieldStyle) {

    override fun initStyle() {
        view.let {
            it.titleOutView.visibility = if (it.title.isNotEmpty()) View.VISIBLE else View.GONE
            it.titleOutView.text = it.title
        }
    }

    override fun updateFieldAlignment(newFieldAlignment: GBUIFieldStyle.FieldAlignment) {
        super.updateFieldAlignment(newFieldAlignment)
        // Alignments other than LEFT and RIGHT leave the title's gravity unchanged.
        when {
            (newFieldAlignment == GBUIFieldStyle.FieldAlignment.LEFT) ->
                view.titleOutView.gravity = Gravity.START
            (newFieldAlignment == GBUIFieldStyle.FieldAlignment.RIGHT) ->
                view.titleOutView.gravity = Gravity.END
            else -> {}
        }
    }

    override fun applyErrorAnimation() {
        // The sign flips the start offset: for RIGHT alignment the bounce begins at minus the
        // error offset, otherwise at plus it, then settles at 0.
        val animationDirection =
            if (fieldStyle.fieldAlignment == GBUIFieldStyle.FieldAlignment.RIGHT) -1f else 1f

        val animatorTitle =
            with(view) {
                GBUIViewAnimator.init(titleOutView)
                    .bounce(
                        startTranslationX = context.resources.getDimension(R.dimen.gb_tf_animation_error_offset) * animationDirection,
                        endTranslationX = 0f
                    )
                    .duration(300)
                    .build()
            }

        val animatorHelperView =
            with(view) {
                GBUIViewAnimator.init(helperView)
                    .bounce(
                        startTranslationX = context.resources.getDimension(R.dimen.gb_tf_animation_error_offset) * animationDirection,
                        endTranslationX = 0f
                    )
                    .duration(300)
                    .build()
            }

        // Both 300 ms bounces play at the same time, so the title and the helper move together.
        AnimatorSet().apply {
            play(animatorTitle.animatorSet)
                .with(animatorHelperView.animatorSet)
            start()
        }
    }

    override fun updateViewMargins() {
        with(view) {
            // Only ROUND shapes inset the title and helper by hPadding; every other shape places
            // them with a zero margin.
            val hMargin =
                if (fieldStyle.fieldShape.shapeType == GBUIShape.ShapeType.ROUND)
                    hPadding
                else
                    0

            // If the layout params are not MarginLayoutParams, the cast gives null and the ?.
            // assignments are skipped.
            with(titleOutView.layoutParams as? ViewGroup.MarginLayoutParams) {
                this?.marginStart = hMargin
                this?.marginEnd = hMargin
            }

            // The helper gets only a start margin; its end margin is left as it was.
            with(helperView.layoutParams as? ViewGroup.MarginLayoutParams) {
                this?.marginStart = hMargin
            }
        }
    }

    override fun updateViewTitleFont(font: GBUIFont) =
        view.run {
            titleOutView.font = font
            // While in error state, the title's text color is set to errorColor, if one is
            // defined.
            if (isError)
                fieldStyle.errorColor?.let { titleOutView.setTextColor(it.toInt()) }
            // The run block ends with Unit so this expression-bodied override returns Unit.
            Unit
        }


    override fun onFieldDimensionUpdate(dimension: GBUITextFieldDimension?, lineCount: Int?) {
        with(view.viewEditText) {

            val editTextLP = layoutParams

            // A configured height in dp is converted to pixels; a height of 0 or less falls back
            // to WRAP_CONTENT.
            val height =
                if (fieldStyle.fieldDimension.fieldSize.height > 0)
                    fieldStyle.fieldDimension.fieldSize.height.getDpToPx()
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT

            val verticalPadding =
                if ((lineCount ?: displayedLineCount) == 1) {
                    editTextLP.height = height
                    val textHeight = with(GBUiUtils) {
                        view.context.getTextDimensions(
                            view.text, getAppliedFont(view.viewEditText)).h
                    }
                    // For example, a fixed height of 48 px with 20 px of text gives 14 px of
                    // padding above and below, which centers the text. A WRAP_CONTENT height, a
                    // negative constant, uses vPadding instead.
                    if (height > 0) ((height - textHeight) / 2) else vPadding
                } else {
                    // With several lines, the configured height becomes a minimum and the view
                    // grows with its content.
                    minimumHeight = height
                    editTextLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    vPadding
                }

            layoutParams = editTextLP

            setPadding(0, verticalPadding, 0, verticalPadding)

            // The hint gets the same vertical padding as the text, so both sit at the same height.
            view.viewHint.setPadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    override fun getInnerVPaddings() = hashMapOf(
        GBUITextFieldDimension.FieldSize.SMALL to 12,
        GBUITextFieldDimension.FieldSize.MEDIUM to 16,
        GBUITextFieldDimension.FieldSize.LARGE to 20
    )

    override fun updateTitleText(title: String) {
        super.updateTitleText(title)
        view.titleOutView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
