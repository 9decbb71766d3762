package com.torberex.presentation.common

/**
 * Why a phone number is being verified: it decides where the verification flow goes afterwards.
 * The name is written into the phone verification deep link.
 */
enum class PhoneNumberValidationSpec {
    Signup,
    ResetPassword,
    VerifyPhone;

    /** The auth type sent with the verification code request: only a password reset names one. */
    val authType: String?
        get() = if (this == ResetPassword) "reset_pw" else null
}
