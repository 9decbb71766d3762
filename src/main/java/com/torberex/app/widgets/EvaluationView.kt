/*
 * A three-choice rating control (bad, so-so, good) that holds an Evaluation and restyles its
 * buttons whenever that value changes. Clicks set the value and then call onChanged. The companion
 * adapters tie this to two-way data binding on "eval", with onEvaluationSelected as the event that
 * tells the binding to read the value back. NoEvaluation shows all three buttons plainly, while
 * any other value dims the two buttons that were not chosen.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.torberex.app.R
import com.torberex.core.cache.StringCache
import state.Evaluation
import util.inflater

class EvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One timestamp is shared by all three buttons, so a quick tap on a different button is also
     * dropped.
     */
    private var lastClickTime = 0L

    var selectedEvaluation: Evaluation = Evaluation.NoEvaluation
        set(value) {
            // Values written through setEvaluation change only the styles and never call
            // onChanged, so a value pushed by data binding does not trigger a write back.
            if (field == value) return
            field = value
            updateButtonStyles()
        }

    var onChanged: (() -> Unit)? = null

    private val unselectedBackgroundRes = R.drawable.ripple_transparent_rectangle
    private val selectedBackgroundRes = R.drawable.ripple_round_material

    init {
        // The layout is inflated first because setLabels and bindClickListeners look up the
        // buttons by id.
        context.inflater.inflate(R.layout.view_evaluation, this, true)
        setLabels(
            StringCache.get("arcade_bad"),
            StringCache.get("arcade_soso"),
            StringCache.get("arcade_good")
        )
        bindClickListeners()
    }

    private fun createClickListener(evaluation: Evaluation): OnClickListener = OnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        // 100ms 이내의 중복 클릭 무시
        if (currentTime - lastClickTime < 100) return@OnClickListener
        // Only accepted clicks update the time: clicks at 1000, 1050 and 1100 ms keep the first
        // and third, since 100 is not below 100.
        lastClickTime = currentTime
        selectedEvaluation = evaluation
        // This runs even when the same evaluation is clicked again, although the setter then
        // returns early and leaves the styles as they are.
        onChanged?.invoke()
    }

    private fun resetButtonStyle(btn: TextView) {
        btn.setBackgroundResource(unselectedBackgroundRes)
        btn.alpha = 1F
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.badBtn).setOnClickListener(createClickListener(Evaluation.BadEvaluation))
        findViewById<TextView>(R.id.notBadBtn).setOnClickListener(createClickListener(Evaluation.NotBadEvaluation))
        findViewById<TextView>(R.id.goodBtn).setOnClickListener(createClickListener(Evaluation.GoodEvaluation))
    }

    private fun setLabels(bad: String, soso: String, good: String) {
        findViewById<TextView>(R.id.badBtn).text = bad
        findViewById<TextView>(R.id.notBadBtn).text = soso
        findViewById<TextView>(R.id.goodBtn).text = good
    }

    private fun applyButtonStyle(btn: TextView, isSelected: Boolean) {
        btn.setBackgroundResource(if (isSelected) selectedBackgroundRes else unselectedBackgroundRes)
        // For example, after picking Good, Good is fully opaque with the selected background,
        // while Bad and So-so drop to 0.5 alpha.
        btn.alpha = if (isSelected) 1F else 0.5F
    }

    private fun updateButtonStyles() {
        when (selectedEvaluation) {
            Evaluation.NoEvaluation -> {
                resetButtonStyle(findViewById<TextView>(R.id.badBtn))
                resetButtonStyle(findViewById<TextView>(R.id.notBadBtn))
                resetButtonStyle(findViewById<TextView>(R.id.goodBtn))
            }
            else -> {
                applyButtonStyle(findViewById<TextView>(R.id.badBtn), selectedEvaluation == Evaluation.BadEvaluation)
                applyButtonStyle(findViewById<TextView>(R.id.notBadBtn), selectedEvaluation == Evaluation.NotBadEvaluation)
                applyButtonStyle(findViewById<TextView>(R.id.goodBtn), selectedEvaluation == Evaluation.GoodEvaluation)
            }
        }
    }

    companion object {
        @JvmStatic
        @InverseBindingAdapter(attribute = "eval", event = "onEvaluationSelected")
        fun EvaluationView.getEvaluation(): Evaluation = selectedEvaluation

        @JvmStatic
        @BindingAdapter("eval")
        fun EvaluationView.setEvaluation(evaluation: Evaluation) {
            selectedEvaluation = evaluation
        }

        @JvmStatic
        @BindingAdapter("onEvaluationSelected")
        fun EvaluationView.setOnChangedListener(listener: InverseBindingListener) {
            // This replaces any onChanged set before, so the binding becomes the only change
            // listener.
            onChanged = { listener.onChange() }
        }
    }
}
