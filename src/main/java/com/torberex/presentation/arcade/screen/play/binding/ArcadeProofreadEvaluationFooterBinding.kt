/*
 * Wires and renders the proofreading evaluation footer, which offers two choices (needs
 * proofreading or fine) plus a free-text input. As with the other footers, init sets the localized
 * labels once and routes clicks and text edits to the callbacks. render applies a
 * ProofreadEvaluationFooter on each update.
 */
package com.torberex.presentation.arcade.screen.play.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.databinding.LayoutArcadeProofreadEvaluationFooterBinding
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation
import com.torberex.presentation.arcade.model.footer.ProofreadEvaluationFooter
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet

fun LayoutArcadeProofreadEvaluationFooterBinding.init(
    actionSubmit: (View) -> Unit,
    actionSkip: (View) -> Unit,
    actionInputChanged: (String) -> Unit,
    actionEvaluationChanged: (ProofreadEvaluation) -> Unit
) {
    btnSkip.text = LangSet["skip"]
    btnSkip.setOnClickListener(actionSkip)

    btnSubmit.text = LangSet["submit_2"]
    btnSubmit.setOnClickListener(actionSubmit)

    btnCancel.text = LangSet["cancel"]
    btnCancel.setOnClickListener {
        actionEvaluationChanged(ProofreadEvaluation.None)
    }

    // The same localized text serves as the input hint here and as the guide text in the
    // evaluation panel below.
    etInput.hint = LangSet["not_pf_range"]
    etInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires for user typing and for text written by render, always with the whole current
            // text and never null.
            actionInputChanged(text?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })

    // Unsuitable reports NeedProofread and Suitable reports Okay; Cancel above reports None.
    with(layoutEvaluation) {
        btnUnsuitable.text = LangSet["need_pf"]
        btnUnsuitable.setOnClickListener {
            actionEvaluationChanged(ProofreadEvaluation.NeedProofread)
        }

        btnSuitable.text = LangSet["pf_like"]
        btnSuitable.setOnClickListener {
            actionEvaluationChanged(ProofreadEvaluation.Okay)
        }

        tvGuide.text = LangSet["not_pf_range"]
    }
}

fun LayoutArcadeProofreadEvaluationFooterBinding.render(footer: ProofreadEvaluationFooter) {
    btnSkip.isVisible = footer.isSkipVisible
    btnCancel.isVisible = footer.isCancelVisible
    btnSubmit.isEnabled = footer.isSubmitEnabled
    btnEvalMini.isVisible = footer.isSelectedEmojiVisible

    etInput.setTextIfNewWithSelection(footer.inputText)
    // This visibility decides whether showKeyboard runs; the final visibility is set again at the
    // end of render.
    etInput.isVisible = !footer.isEvaluationVisible
    if (etInput.isVisible) {
        etInput.showKeyboard()
    }
    // A null selectedEmoji keeps the mini button's previous image.
    footer.selectedEmoji?.let {
        btnEvalMini.setImageResource(it)
    }

    with(layoutEvaluation) {
        // Only btnSuitable takes footer.selectableResource; btnUnsuitable is always reset to the
        // transparent ripple.
        btnSuitable.setBackgroundResource(footer.selectableResource)
        btnUnsuitable.setBackgroundResource(R.drawable.ripple_transparent_rectangle)

        root.isVisible = footer.isEvaluationVisible
    }

    // Runs after the keyboard check, so the input's final visibility is isUserInputVisible, while
    // the keyboard request depended on !isEvaluationVisible.
    etInput.isVisible = footer.isUserInputVisible
}
