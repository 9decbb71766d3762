/*
 * One-shot effects the proofread home screen emits for navigation: to an archive feed's detail, to
 * history, to sign-in, or to a web view URL.
 */
package com.torberex.presentation.proofread

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.archive.ArchiveFeed

sealed interface ProofreadHomeEffect : ViewEffect {
    @JvmInline
    value class NavigateToProofreadDetail(val item: ArchiveFeed) : ProofreadHomeEffect

    data object NavigateHistory : ProofreadHomeEffect

    data object NavigateSignIn : ProofreadHomeEffect

    @JvmInline
    value class NavigateToWebView(val url: String) : ProofreadHomeEffect
}
