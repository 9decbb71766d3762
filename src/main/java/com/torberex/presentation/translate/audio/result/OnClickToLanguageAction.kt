/*
 * Sends OnClickLanguage marked ClickFrom.To through a function reference, which must take exactly
 * one AudioTranslationResultIntent argument for the cast to work.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.ClickFrom

import kotlin.reflect.KFunction

class OnClickToLanguageAction(
    private val action: KFunction<Unit>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (AudioTranslationResultIntent) -> Unit)(AudioTranslationResultIntent.OnClickLanguage(ClickFrom.To))
    }
}
