/*
 * Defines the two effects the phone-number captcha screen can emit: an alert to show, or a
 * verification result paired with its validation spec.
 */
package com.torberex.presentation.auth.validation.captcha

import com.torberex.core.mvi.ViewEffect
import com.torberex.design.system.AlertDialogSpec
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.model.VerifyResult

sealed interface PhoneNumberCaptchaEffect : ViewEffect {
    @JvmInline
    value class ShowAlert(val value: AlertDialogSpec) : PhoneNumberCaptchaEffect

    /**
     * Both values travel in one effect, so they always arrive together.
     */
    data class VerifyResultEffect(
        val validationSpec: PhoneNumberValidationSpec,
        val verifyResult: VerifyResult
    ) : PhoneNumberCaptchaEffect
}
