/*
 * Reports the language click tagged ClickFrom.To, so the handler can tell this click apart from
 * the ClickFrom.From one.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class OpenToLanguageAction(
    private val action: (TextTranslateIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(
            TextTranslateIntent.OnClickLanguage(
                ClickFrom.To
            )
        )
    }
}
