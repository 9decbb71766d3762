/*
 * Declares the one-shot effects of the phone number existence check; its only effect asks the
 * screen to open the captcha step with the spec and number.
 */
package com.torberex.presentation.auth.validation.exist

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.PhoneNumberValidationSpec

sealed interface PhoneNumberExistCheckEffect : ViewEffect {
    data class NavToPhoneNumberCaptcha(
        val phoneNumberValidationSpec: PhoneNumberValidationSpec,
        val phoneNumber: String,
    ) : PhoneNumberExistCheckEffect
}
