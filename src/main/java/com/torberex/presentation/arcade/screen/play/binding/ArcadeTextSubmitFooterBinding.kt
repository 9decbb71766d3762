/*
 * Copies a TextSubmitFooter model onto the text-submit footer layout on each call: button labels,
 * skip and cancel visibility, submit enabling, the input hint and the input text.
 */
package com.torberex.presentation.arcade.screen.play.binding

import androidx.core.view.isVisible
import com.torberex.presentation.arcade.databinding.LayoutArcadeTextSubmitFooterBinding
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setTextIfNewWithSelection

fun LayoutArcadeTextSubmitFooterBinding.render(footer: TextSubmitFooter) {
    btnSkip.text = footer.skipText
    btnSkip.isVisible = footer.isSkipVisible

    btnSubmit.text = footer.submitText
    btnSubmit.isEnabled = footer.isSubmitEnabled

    btnCancel.text = footer.cancelText
    btnCancel.isVisible = footer.isCancelVisible

    // The hint is passed through replaceLangSet with the source language name as its argument.
    etInput.hint = footer.hint.replaceLangSet(footer.srcLanguageName)

    // Input text is set through setTextIfNewWithSelection rather than by direct assignment.
    etInput.setTextIfNewWithSelection(footer.inputText)
}
