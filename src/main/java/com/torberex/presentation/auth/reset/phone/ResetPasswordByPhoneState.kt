/*
 * Holds an immutable snapshot of the reset screen, which starts blank and not loading.
 */
package com.torberex.presentation.auth.reset.phone

import com.torberex.core.mvi.ViewState

data class ResetPasswordByPhoneState(
    val verifyToken: String = "",
    val password: String = "",
    val passwordConfirm: String = "",
    val isLoading: Boolean = false
) : ViewState {
    /**
     * Only blankness is checked. For example, "a" and "b" enable the button, and isLoading is
     * ignored.
     */
    val isEnableSubmitButton: Boolean
        get() = password.isNotBlank() && passwordConfirm.isNotBlank()
}
