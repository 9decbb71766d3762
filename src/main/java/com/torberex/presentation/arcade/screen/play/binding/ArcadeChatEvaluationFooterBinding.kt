/*
 * Renders the chat quality-check footer from a ChatQcFooter state: it sets the button texts and
 * the enabled state, shows or hides the entry, suitable and unsuitable groups, and fills the two
 * radio groups with one button per reason. The radio groups are filled lazily by init and then
 * kept, so the reason lists are read only until a group has children. Selection is left to the
 * user's taps and is cleared only when the footer's evaluation is NONE.
 */
package com.torberex.presentation.arcade.screen.play.binding

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.torberex.design.system.R
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.arcade.databinding.LayoutArcadeChatQcFooterBinding
import com.torberex.presentation.arcade.model.ChatQcReason
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.arcade.model.footer.ChatQcFooter
import com.torberex.presentation.common.ext.getColorByResource

fun LayoutArcadeChatQcFooterBinding.render(isRtl: Boolean, footer: ChatQcFooter) {
    btnSkip.text = footer.skipText
    btnSubmit.text = footer.submitText
    btnSubmit.isEnabled = footer.isSubmitEnabled
    layoutEvaluation.groupEntry.isVisible = footer.isEvaluationVisible
    layoutEvaluation.groupSuitable.isVisible = footer.isSuitableVisible
    layoutEvaluation.groupUnsuitable.isVisible = footer.isUnsuitableVisible
    layoutEvaluation.rgSuitable.init(footer.suitableReasons, isRtl)
    layoutEvaluation.rgUnsuitable.init(footer.unSuitableReasons, isRtl)

    // render never checks a button itself, so a user's pick survives re-renders until the
    // evaluation returns to NONE, which unchecks both groups.
    if (footer.evaluation == ChatEvaluation.NONE) {
        layoutEvaluation.rgSuitable.clearCheck()
        layoutEvaluation.rgUnsuitable.clearCheck()
    }
}

// Radio buttons are only created once; later renders reuse them.
private fun RadioGroup.init(reasons: List<ChatQcReason>, isLayoutRtl: Boolean) {
    // An empty reasons list adds nothing, so childCount stays 0 and a later render with reasons
    // still fills the group.
    if (childCount > 0) return

    reasons.forEachIndexed { index, reason ->
        val button = RadioButton(context).apply {
            setTextAppearance(R.style.TextAppearance_Torberex_Regular_16)
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Only the buttons after the first get an 8dp top margin, so the gap appears
                // between buttons and not above the first one.
                if (index > 0) {
                    setMargins(0, 8.toPx(), 0, 0)
                }
            }
            // Removes the standard radio circle; the check selector added below as a compound
            // drawable shows the checked state instead.
            buttonDrawable = null
            background = ContextCompat.getDrawable(context, R.drawable.bg_btn_radio_outline_6dp)
            // The check icon goes in the right slot for RTL and the left slot otherwise, so it
            // sits at the start of the text in both directions.
            if (isLayoutRtl) {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.torberex.design.resource.R.drawable.selector_ic_btn_check_24dp,
                    0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    com.torberex.design.resource.R.drawable.selector_ic_btn_check_24dp,
                    0,
                    0,
                    0
                )
            }
            compoundDrawablePadding = 10.toPx()
            setPadding(16.toPx(), 18.toPx(), 16.toPx(), 18.toPx())
            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    com.torberex.design.resource.R.color.selector_arcade_filter
                )
            )
            textSize = 16.0f
            text = context.getSelectorText(reason)
            // The reason's id becomes the view id, so the group's checked id maps back to a
            // ChatQcReason.
            id = reason.id.toInt()
        }

        addView(button)
    }
}

/**
 * Builds a two-line label when a description exists: the reason, a newline, then the description
 * in the secondary label colour at 0.75 of the text size (12sp on 16sp text).
 */
private fun Context.getSelectorText(reason: ChatQcReason): CharSequence {
    // A blank or whitespace-only description becomes null, so the label falls back to the plain
    // reason text.
    val desc = reason.description.ifBlank { null }
    return desc?.let {
        buildSpannedString {
            append(reason.reason)
            append("\n")
            color(getColorByResource(R.color.label_on_bg_secondary)) {
                inSpans(RelativeSizeSpan(0.75f)) {
                    append(desc)
                }
            }
        }
    } ?: kotlin.run {
        reason.reason
    }
}
