/*
 * Holds footer labels and input and derives button state from the input, and the label defaults
 * are read from LangSet each time an instance is built.
 */
package com.torberex.presentation.arcade.model.footer

import com.torberex.presentation.common.langset.LangSet

data class TextSubmitFooter(
    val inputText: String = "",
    val hint: String = LangSet["input_tr_lang"],
    val skipText: String = LangSet["skip"],
    val cancelText: String = LangSet["cancel"],
    val submitText: String = LangSet["submit_2"],
    val srcLanguageName: String = ""
) {
    /**
     * Input of spaces only keeps submit disabled yet still shows cancel and hides skip.
     */
    val isSubmitEnabled: Boolean
        get() = inputText.isNotBlank()

    val isSkipVisible: Boolean
        get() = inputText.isEmpty()

    val isCancelVisible: Boolean
        get() = inputText.isNotEmpty()
}
