/*
 * Holds the screen state, which starts with the ResetPassword spec, an empty number, no error and
 * no loading.
 */
package com.torberex.presentation.auth.validation.exist

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.PhoneNumberValidationSpec

data class PhoneNumberExistCheckState(
    val validationSpec: PhoneNumberValidationSpec = PhoneNumberValidationSpec.ResetPassword,
    val phoneNumber: String = "",
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
) : ViewState {

    /**
     * For example, a number of "   " yields false.
     */
    fun isEnableSubmitButton(): Boolean {
        return phoneNumber.isNotBlank() && !isLoading && errorMessage == null
    }
}
