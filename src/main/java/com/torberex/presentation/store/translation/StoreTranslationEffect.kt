/*
 * Defines the one-off effects the store translation screen emits: open the language selector, pop
 * back, or open a report for a translation.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.mvi.ViewEffect

sealed interface StoreTranslationEffect : ViewEffect {
    data class NavigateToLanguageSelector(val isFrom: Boolean, val languages: List<String>) :
        StoreTranslationEffect
    data object NavigateToPopBack : StoreTranslationEffect
    data class NavigateToReport(val productId: Int, val cutId: Int, val translationId: Int) : StoreTranslationEffect
}
