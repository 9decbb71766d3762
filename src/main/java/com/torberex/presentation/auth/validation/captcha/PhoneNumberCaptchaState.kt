/*
 * Immutable state for the phone-number verification screen; the derived properties read verifyStep
 * to choose which input is shown, the button label, and whether submitting is allowed.
 */
package com.torberex.presentation.auth.validation.captcha

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.langset.LangSet

data class PhoneNumberCaptchaState(
    val validationSpec: PhoneNumberValidationSpec = PhoneNumberValidationSpec.ResetPassword,
    val phoneNumber: String = "",
    val captchaCode: String = "",
    val verifyStep: VerifyPhoneNumberStep = VerifyPhoneNumberStep.Loading,
    val verifyCode: String = "",
    val timer: String = "00:00",
    val isLoading: Boolean = false
) : ViewState {

    /**
     * The SMS step uses the "next" LangSet key; every other step, Loading included, uses
     * "req_auth_code".
     */
    val submitButtonText: String
        get() = if (verifyStep is VerifyPhoneNumberStep.SmsAuth) {
            LangSet["next"]
        } else {
            LangSet["req_auth_code"]
        }

    val visibleVerifyCaptcha: Boolean
        get() = verifyStep !is VerifyPhoneNumberStep.SmsAuth

    val visibleVerifySmsAuth: Boolean get() = verifyStep is VerifyPhoneNumberStep.SmsAuth

    /**
     * Exhaustive over the sealed steps, so no else branch is needed. For example, Captcha with
     * captchaCode "ab12" and isLoading false enables the button, while a blank code or isLoading
     * true disables it.
     */
    val enableSubmitButton: Boolean
        get() =
            when (verifyStep) {
                is VerifyPhoneNumberStep.Loading -> false
                is VerifyPhoneNumberStep.Captcha -> captchaCode.isNotBlank() && !isLoading
                is VerifyPhoneNumberStep.SmsAuth -> verifyCode.isNotBlank() && !isLoading
            }
}
