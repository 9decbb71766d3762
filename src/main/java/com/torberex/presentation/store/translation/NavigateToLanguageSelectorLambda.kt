/*
 * Wraps a language selector navigation effect, built from the stored direction flag and language
 * list, as a function.
 */
package com.torberex.presentation.store.translation

internal class NavigateToLanguageSelectorLambda(
    private val isFrom: Boolean,
    private val languages: List<String>,
) : () -> StoreTranslationEffect {

    override fun invoke(): StoreTranslationEffect {
        return StoreTranslationEffect.NavigateToLanguageSelector(isFrom, languages)
    }
}
