/*
 * Defines every user action the sign-up screen can send as one sealed intent type: setup, text
 * field edits, consent checkbox changes, and clicks. Each intent carries at most its own payload.
 * Intents that set an input value also implement the marker interface RequireValidationCheck.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.common.model.VerifyResult

sealed interface SignUpIntent : ViewIntent {

    /**
     * Has no members, so it works only as a type tag that can be tested with an is check.
     */
    interface RequireValidationCheck

    /**
     * verifyResult defaults to null, so callers may send only the arguments. Setup does not carry
     * the validation marker.
     */
    data class Setup(val args: SignUpArguments, val verifyResult: VerifyResult? = null) : SignUpIntent
    /**
     * Because these inline classes are used through their interfaces, instances are boxed when
     * handled as SignUpIntent.
     */
    @JvmInline value class IdChanged(val value: String) : SignUpIntent, RequireValidationCheck
    @JvmInline value class EmailChanged(val value: String) : SignUpIntent, RequireValidationCheck
    @JvmInline value class PasswordChanged(val value: String) : SignUpIntent, RequireValidationCheck
    @JvmInline value class NativeLanguageSelected(val value: String) : SignUpIntent, RequireValidationCheck

    /**
     * Each Changed variant carries the exact target boolean rather than asking for a flip.
     */
    @JvmInline value class AllowAllChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck
    @JvmInline value class AllowServiceChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck
    @JvmInline value class AllowPrivacyChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck
    @JvmInline value class AllowPrivacyOptionalChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck
    @JvmInline value class AllowAgeChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck
    @JvmInline value class AllowEventChanged(val value: Boolean) : SignUpIntent, RequireValidationCheck

    /**
     * The toggle objects carry no value and lack the validation marker, unlike the Changed
     * variants above.
     */
    data object ToggleCbAll: SignUpIntent
    data object ToggleCbService: SignUpIntent
    data object ToggleCbPrivacy: SignUpIntent
    data object ToggleCbPrivacyOptional: SignUpIntent
    data object ToggleCbAge: SignUpIntent
    data object ToggleCbEvent: SignUpIntent

    /**
     * Click intents carry no data, and none is marked for validation.
     */
    data object SignInClicked: SignUpIntent
    data object ServiceTermsClicked: SignUpIntent
    data object PrivacyTermsClicked: SignUpIntent
    data object OptionalPrivacyTermsClicked: SignUpIntent
    data object EventTermsClicked: SignUpIntent
    data object SignUpClicked: SignUpIntent
}
