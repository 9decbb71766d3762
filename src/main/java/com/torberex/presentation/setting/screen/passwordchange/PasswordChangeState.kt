/*
 * Models the password change form as either Loading, or Success holding the typed fields and
 * per-field error messages, from which Success derives whether the reset button is enabled.
 */
package com.torberex.presentation.setting.screen.passwordchange

import com.torberex.core.mvi.ViewState

sealed interface PasswordChangeState : ViewState {
    data object Loading : PasswordChangeState

    /**
     * Defaults give an empty form for an account without a password and with no errors.
     */
    data class Success(
        val hasPassword: Boolean = false,
        val currentPassword: String = "",
        val newPassword: String = "",
        val newPasswordErrorMessage: String? = null,
        val checkNewPassword: String = "",
        val checkPasswordErrorMessage: String? = null,
    ) : PasswordChangeState {
        // The current password field only takes part when the account already has a password
        private val inputList: List<String>
            get() = if (hasPassword) {
                listOf(currentPassword, newPassword, checkNewPassword)
            } else {
                listOf(newPassword, checkNewPassword)
            }

        val enableResetPasswordButton: Boolean
            get() {
                // A blank field, empty or only whitespace such as "  ", disables the button.
                if (inputList.any { it.isBlank() }) return false

                // Once every field is filled, both error messages must still be null.
                return newPasswordErrorMessage == null && checkPasswordErrorMessage == null
            }
    }
}
