/*
 * Declares one-time navigation effects for proofread input, where only the request effect carries
 * data: the content and a language id.
 */
package com.torberex.presentation.proofread.proofreadinput

import com.torberex.core.mvi.ViewEffect

sealed interface ProofreadInputEffect : ViewEffect {

    data object NavigateToLogin : ProofreadInputEffect

    data object NavigateAccountInfo : ProofreadInputEffect

    data class NavigateToRequest(
        val content: String,
        val langId: Int,
    ) : ProofreadInputEffect

}
