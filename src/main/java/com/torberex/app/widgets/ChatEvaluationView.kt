/*
 * Rates a chat through a header panel whose two buttons each open a list of radio-button reasons;
 * a back button hides both lists, shows the header again and clears any choice. Assigning reasons
 * rebuilds both lists from a ChatQcReasonSet, and each button's view id is the reason's id, so a
 * checked id becomes a QcReasonSelection.Selected directly. Each change of that selection, whether
 * from either group or from clearing, fires onSelectionChanged once.
 */
package com.torberex.app.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torberex.app.R
import com.torberex.app.ext.appendSpanned
import com.torberex.app.ext.takeForegroundColor
import com.torberex.app.ext.takeSuperscript
import com.torberex.core.cache.StringCache
import databinding.ChatEvaluationBinding
import model.ChatQcReason
import model.ChatQcReasonSet
import state.QcReasonSelection
import util.dp
import util.inflater

class ChatEvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ChatEvaluationBinding.inflate(context.inflater, this, true)

    var onSelectionChanged: (() -> Unit)? = null

    var qcReasonSelection: QcReasonSelection = QcReasonSelection.Unselected
        set(value) {
            // The equality check stops the callback when the value is unchanged, for example when
            // clearing runs while nothing is selected.
            if (field == value) return
            field = value
            onSelectionChanged?.invoke()
        }

    var reasons: ChatQcReasonSet? = null
        set(value) {
            if (field == value) return
            // Buttons are rebuilt only for a new non-null set; assigning null sets the field but
            // leaves the existing buttons in place.
            if (value != null) {
                populateReasonButtons(binding.radioGroupInappropriate, value.inappropriateReasons)
                populateReasonButtons(binding.radioGroupAppropriate, value.appropriateReasons)
            }
            field = value
        }

    init {
        binding.btnInappropriate.setOnClickListener { showInappropriateOptions(binding, it) }
        binding.btnAppropriate.setOnClickListener { showAppropriateOptions(binding, it) }
        binding.btnBack.setOnClickListener { returnToMainPanel(binding, it) }

        // RadioGroup also calls these listeners with -1 when clearCheck runs, so the selection
        // briefly becomes Selected(-1) during clearing.
        binding.radioGroupInappropriate.setOnCheckedChangeListener { radioGroup, checkedId ->
            onInappropriateChecked(radioGroup, checkedId)
        }
        binding.radioGroupAppropriate.setOnCheckedChangeListener { radioGroup, checkedId ->
            onAppropriateChecked(radioGroup, checkedId)
        }
    }

    private fun showInappropriateOptions(binding: ChatEvaluationBinding, v: View) {
        binding.layoutEvaluationHeader.visibility = GONE
        binding.layoutInappropriateOption.visibility = VISIBLE
    }

    private fun showAppropriateOptions(binding: ChatEvaluationBinding, v: View) {
        binding.layoutEvaluationHeader.visibility = GONE
        binding.layoutAppropriateOption.visibility = VISIBLE
    }

    private fun returnToMainPanel(binding: ChatEvaluationBinding, v: View) {
        binding.layoutInappropriateOption.visibility = GONE
        binding.layoutAppropriateOption.visibility = GONE
        binding.layoutEvaluationHeader.visibility = VISIBLE
        // Resetting here means a reason picked in one list does not carry over when the other list
        // is opened next.
        clearSelections()
    }

    private fun onInappropriateChecked(radioGroup: RadioGroup, checkedId: Int) {
        qcReasonSelection = QcReasonSelection.Selected(checkedId)
    }

    private fun onAppropriateChecked(radioGroup: RadioGroup, checkedId: Int) {
        qcReasonSelection = QcReasonSelection.Selected(checkedId)
    }

    private fun clearSelections() {
        binding.radioGroupInappropriate.clearCheck()
        binding.radioGroupAppropriate.clearCheck()
        // This must come after both clearCheck calls, because they report -1 through the check
        // listeners; in the other order, Selected(-1) would be the final state.
        qcReasonSelection = QcReasonSelection.Unselected
    }

    private fun populateReasonButtons(container: RadioGroup, list: List<ChatQcReason>?) {
        container.removeAllViews()
        // A null list leaves the group empty after removeAllViews, so that panel shows no options.
        list?.forEachIndexed { index, profanity ->
            val btn = AppCompatRadioButton(context).apply {
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only buttons after the first get an 8dp top margin, so the spacing is
                    // between buttons and none is above the first.
                    if (index > 0) setMargins(0, 8.dp, 0, 0)
                }
                // The platform radio circle is removed, and the left compound drawable set below
                // is shown in its place.
                buttonDrawable = null
                background = ContextCompat.getDrawable(this.context, R.drawable.bg_btn_radio_outline_6dp)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_evaluation_selected, 0, 0, 0)
                compoundDrawablePadding = 10.dp
                setPadding(
                    16.dp,
                    18.dp,
                    16.dp,
                    18.dp
                )
                setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_arcade_filter))
                textSize = 16F
                text = formatReasonText(profanity)
                // The reason id becomes the view id, which RadioGroup passes to the check
                // listener, so the selection holds the reason id itself.
                id = profanity.id.toInt()
            }
            container.addView(btn)
        }
    }

    private fun formatReasonText(reason: ChatQcReason): CharSequence {
        val description: String? = reason.description
            .takeIf { !it.isNullOrBlank() }
        // A null or blank description yields the title alone; otherwise the result is the title, a
        // newline, then the description with the superscript and secondary-colour spans.
        if (description == null) {
            return StringCache.get(reason.title)
        }
        return SpannableStringBuilder("${StringCache.get(reason.title)}\n")
            .appendSpanned(
                StringCache.get(description)
                    .takeSuperscript(12, true)
                    .takeForegroundColor(ContextCompat.getColor(context, R.color.label_on_bg_secondary))
            )
    }
}
