package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.ClickFrom

import kotlin.reflect.KFunction

/**
 * The wrapped reference must take exactly one AudioTranslationResultIntent; the cast is checked
 * only when invoked.
 */
class OnClickFromLanguageAction(
    private val action: KFunction<Unit>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The function reference is invoked as a one-argument function
        (action as (AudioTranslationResultIntent) -> Unit)(AudioTranslationResultIntent.OnClickLanguage(ClickFrom.From))
    }
}
