/*
 * The one outcome the language selector's view model sends back to its screen.
 */
package com.torberex.presentation.proofread.languageselector

import com.torberex.core.mvi.ViewEffect

sealed interface ProofreadLangSelectorEffect : ViewEffect {
    data object NavigateToProofreadHome: ProofreadLangSelectorEffect
}
