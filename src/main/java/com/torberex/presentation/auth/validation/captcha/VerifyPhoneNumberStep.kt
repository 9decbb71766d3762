/*
 * Stages of phone verification: loading, a captcha bitmap to solve, then SMS-code entry holding a
 * Long.
 */
package com.torberex.presentation.auth.validation.captcha

import android.graphics.Bitmap

sealed interface VerifyPhoneNumberStep {
    object Loading : VerifyPhoneNumberStep
    @JvmInline
    value class Captcha(val captchaImage: Bitmap):VerifyPhoneNumberStep
    @JvmInline
    value class SmsAuth(val said: Long): VerifyPhoneNumberStep
}
