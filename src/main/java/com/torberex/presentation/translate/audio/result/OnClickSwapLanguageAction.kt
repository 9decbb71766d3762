/*
 * Sends OnClickSwapLanguage through a function reference that is cast, at each call, to a
 * one-argument intent handler.
 */
package com.torberex.presentation.translate.audio.result

import kotlin.reflect.KFunction

class OnClickSwapLanguageAction(
    private val action: KFunction<Unit>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (AudioTranslationResultIntent) -> Unit)(AudioTranslationResultIntent.OnClickSwapLanguage)
    }
}
