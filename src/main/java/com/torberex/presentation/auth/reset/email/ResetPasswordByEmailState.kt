/*
 * Holds an immutable snapshot of the dialog's state; the button flag is derived from it.
 */
package com.torberex.presentation.auth.reset.email

import com.torberex.core.mvi.ViewState

data class ResetPasswordByEmailState(
    val email: String = "",
    val emailErrorMessage: String? = null,
    val isLoading: Boolean = false,
) : ViewState {
    /**
     * For example, email "a@b", no error and not loading gives true; a blank email or a loading
     * state gives false.
     */
    val enableResetPasswordButton: Boolean
        get() = email.isNotBlank() && emailErrorMessage == null && isLoading.not()
}
