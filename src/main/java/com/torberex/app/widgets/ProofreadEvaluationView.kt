/*
 * Shows a good/bad rating as two buttons and keeps the choice in selectedEvaluation. A click sets
 * that value and then calls onChanged, and the property setter restyles both buttons through
 * updateButtons. The companion's static extension functions let outside code set the value, read
 * it back and turn an InverseBindingListener into onChanged, so a two-way binding can push values
 * in and pull them after each click.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import com.torberex.app.R
import d9.inflater
import i4.ProofreadEvaluationViewBinding
import o5.Evaluation

class ProofreadEvaluationView : ConstraintLayout {

    private val binding = ProofreadEvaluationViewBinding.inflate(context.inflater, this, true)

    /**
     * Called after every click, even when the same button is clicked again and the value does not
     * change; setting selectedEvaluation from code never calls it.
     */
    var onChanged: (() -> Unit)? = null

    var selectedEvaluation: Evaluation = Evaluation.NoEvaluation
        set(value) {
            // Equal values are skipped to avoid restyling. The start value is NoEvaluation and
            // updateButtons does not run at construction, so the buttons keep their layout look
            // until a different value arrives.
            if (field == value) return
            field = value
            updateButtons()
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.btnBad.setOnClickListener { onBadClicked(it) }
        binding.btnGood.setOnClickListener { onGoodClicked(it) }
    }

    private fun onBadClicked(v: View) {
        selectedEvaluation = Evaluation.BadEvaluation
        onChanged?.invoke()
    }

    private fun onGoodClicked(v: View) {
        selectedEvaluation = Evaluation.GoodEvaluation
        onChanged?.invoke()
    }

    private fun resetButtonStyle(view: TextView) {
        view.setBackgroundResource(R.drawable.ripple_transparent_rectangle)
        view.alpha = 1.0f
    }

    private fun applyButtonStyle(view: TextView, isSelected: Boolean) {
        with(view) {
            setBackgroundResource(
                if (isSelected) R.drawable.bg_btn_primary_outline_4dp
                else R.drawable.ripple_transparent_rectangle
            )
            // Example: for GoodEvaluation, btnGood gets the outline at alpha 1.0 and btnBad the
            // transparent ripple at alpha 0.5.
            alpha = if (isSelected) 1.0f else 0.5f
        }
    }

    private fun updateButtons() {
        when(selectedEvaluation){
            Evaluation.NoEvaluation -> {
                resetButtonStyle(binding.btnBad)
                resetButtonStyle(binding.btnGood)
            }
            else -> {
                applyButtonStyle(binding.btnBad, selectedEvaluation == Evaluation.BadEvaluation)
                applyButtonStyle(binding.btnGood, selectedEvaluation == Evaluation.GoodEvaluation)
            }
        }
    }

    companion object {

        @JvmStatic
        fun ProofreadEvaluationView.applyEvaluation(evaluation: Evaluation) {
            selectedEvaluation = evaluation
        }

        @JvmStatic
        fun ProofreadEvaluationView.bindListener(listener: InverseBindingListener) {
            onChanged = { listener.onChange() }
        }

        @JvmStatic
        fun ProofreadEvaluationView.evaluationOf() : Evaluation {
            return this.selectedEvaluation
        }
    }

}
