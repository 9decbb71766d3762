/*
 * Wires and renders the footer for the three-level (bad, so-so, good) evaluation. init is meant to
 * run once: it sets the localized labels and forwards clicks and text edits to the given
 * callbacks, and it holds no state of its own. render then applies an EvaluationFooter on each
 * update. The text input and the evaluation panel swap visibility.
 */
package com.torberex.presentation.arcade.screen.play.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.databinding.LayoutArcadeEvaluationFooterBinding
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet

fun LayoutArcadeEvaluationFooterBinding.init(
    actionSubmit: (View) -> Unit,
    actionSkip: (View) -> Unit,
    actionInputChanged: (String) -> Unit,
    actionEvaluationChanged: (TernaryEvaluation) -> Unit
) {
    btnSubmit.text = LangSet["submit_2"]
    btnSubmit.setOnClickListener(actionSubmit)

    btnSkip.text = LangSet["skip"]
    btnSkip.setOnClickListener(actionSkip)

    // Only onTextChanged reports. Every change, including text set by render, passes the full
    // current text to actionInputChanged, and a null text becomes an empty string.
    etInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            actionInputChanged(text?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })

    btnCancel.text = LangSet["cancel"]
    // Cancel reports TernaryEvaluation.None, which the owner of the state uses to leave the chosen
    // evaluation.
    btnCancel.setOnClickListener {
        actionEvaluationChanged(TernaryEvaluation.None)
    }

    layoutEvaluation.btnBad.text = LangSet["arcade_bad"]
    layoutEvaluation.btnBad.setOnClickListener {
        actionEvaluationChanged(TernaryEvaluation.Bad)
    }

    layoutEvaluation.btnNotBad.text = LangSet["arcade_soso"]
    layoutEvaluation.btnNotBad.setOnClickListener {
        actionEvaluationChanged(TernaryEvaluation.NotBad)
    }

    layoutEvaluation.btnGood.text = LangSet["arcade_good"]
    layoutEvaluation.btnGood.setOnClickListener {
        actionEvaluationChanged(TernaryEvaluation.Good)
    }
}

/**
 * Each call reapplies every view property from footer, so the result depends only on the latest
 * state and not on earlier calls.
 */
fun LayoutArcadeEvaluationFooterBinding.render(footer: EvaluationFooter) {
    btnSkip.isVisible = footer.isSkipVisible()
    btnCancel.isVisible = footer.isCancelVisible()
    btnSubmit.isEnabled = footer.isSubmitEnabled()
    btnEvalMini.isVisible = footer.isSelectedEmojiVisible()
    // The handle and the input are visible exactly when the evaluation panel is hidden.
    handle.isVisible = !footer.isEvaluationVisible()
    etInput.setTextIfNewWithSelection(footer.inputText)
    etInput.isVisible = !footer.isEvaluationVisible()
    // The keyboard is requested on every render in which the input is showing, not only when it
    // first appears.
    if (etInput.isVisible) {
        etInput.showKeyboard()
    }
    // A null selectedEmoji leaves whatever image the mini button already had.
    footer.selectedEmoji?.let {
        btnEvalMini.setImageResource(it)
    }

    with(layoutEvaluation) {
        // Only btnGood takes footer.selectableResource; Bad and NotBad are reset to the
        // transparent ripple each time.
        btnGood.setBackgroundResource(footer.selectableResource)
        btnBad.setBackgroundResource(R.drawable.ripple_transparent_rectangle)
        btnNotBad.setBackgroundResource(R.drawable.ripple_transparent_rectangle)
        root.isVisible = footer.isEvaluationVisible()
    }
}
