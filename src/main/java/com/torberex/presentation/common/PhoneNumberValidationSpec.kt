package com.torberex.presentation.common

/**
 * Why a phone number is being verified: it decides where the verification flow goes afterwards.
 * The name is written into the phone verification deep link.
 */
enum class PhoneNumberValidationSpec {
    Signup,
    ResetPassword,
    VerifyPhone
}
