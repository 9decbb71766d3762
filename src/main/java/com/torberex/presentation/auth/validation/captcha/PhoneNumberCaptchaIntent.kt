/*
 * User actions sent from the phone-number captcha screen: starting verification for a spec and
 * number, editing either code, and pressing submit.
 */
package com.torberex.presentation.auth.validation.captcha

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.PhoneNumberValidationSpec

sealed interface PhoneNumberCaptchaIntent : ViewIntent {
    data class RequestCaptchaCode(
        val spec: PhoneNumberValidationSpec,
        val phoneNumber: String
    ) : PhoneNumberCaptchaIntent
    @JvmInline
    value class CaptchaCodeChanged(val value: String): PhoneNumberCaptchaIntent

    /**
     * A single shared instance, because the click carries no payload.
     */
    data object SubmitCodeClicked: PhoneNumberCaptchaIntent
    @JvmInline
    value class VerifyCodeChanged(val value: String): PhoneNumberCaptchaIntent
}
