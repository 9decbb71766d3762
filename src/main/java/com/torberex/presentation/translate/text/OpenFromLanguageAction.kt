/*
 * Callback that reports a language click tagged ClickFrom.From to the intent handler;
 * OpenToLanguageAction does the same with ClickFrom.To.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class OpenFromLanguageAction(
    private val action: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(
            TextTranslateIntent.OnClickLanguage(
                ClickFrom.From
            )
        )
    }
}
