/*
 * One-shot view effects for identity verification: show an email verification alert, or navigate
 * to NiceCheck carrying a purpose.
 */
package com.torberex.presentation.store.identity

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.store.niceId.NiceCheckPurpose

sealed interface IdentityVerificationEffect : ViewEffect {
    data object EmailVerificationAlert : IdentityVerificationEffect
    @JvmInline value class NavigateToNiceCheck(val value: NiceCheckPurpose) : IdentityVerificationEffect
}
