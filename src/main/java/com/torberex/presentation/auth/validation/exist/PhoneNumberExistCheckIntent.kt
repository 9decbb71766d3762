/*
 * Covers the inputs the existence check screen sends to its state holder: setting the validation
 * spec, each edit of the phone number text, and a single submit press.
 */
package com.torberex.presentation.auth.validation.exist

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.PhoneNumberValidationSpec

sealed interface PhoneNumberExistCheckIntent : ViewIntent {

    @JvmInline
    value class SetupSpec(
        val value: PhoneNumberValidationSpec
    ) : PhoneNumberExistCheckIntent

    @JvmInline
    value class PhoneNumberChanged(
        val value: String
    ) : PhoneNumberExistCheckIntent

    data object SubmitPhoneNumberClicked : PhoneNumberExistCheckIntent
}
