/*
 * Screen state: loading, error, or loaded with a flag telling whether requesting a verification
 * email is enabled.
 */
package com.torberex.presentation.store.identity

import com.torberex.core.mvi.ViewState

sealed interface IdentityVerificationState : ViewState {
    data object Loading : IdentityVerificationState
    @JvmInline value class Loaded(val isRequestSendEmailEnabled: Boolean) : IdentityVerificationState
    data object Error : IdentityVerificationState
}
