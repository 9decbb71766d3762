/*
 * Inputs the selector's view model accepts: an initial Setup, and a tap carrying a language id.
 */
package com.torberex.presentation.proofread.languageselector

import com.torberex.core.mvi.ViewIntent

sealed interface ProofreadLangSelectorIntent : ViewIntent {
    data object Setup : ProofreadLangSelectorIntent

    @JvmInline
    value class LanguageClicked(val langId: Int) : ProofreadLangSelectorIntent
}
