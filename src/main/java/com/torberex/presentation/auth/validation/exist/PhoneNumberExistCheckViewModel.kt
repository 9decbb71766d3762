/*
 * Validates a typed phone number before a captcha step by looking up whether it is already
 * registered. Screen intents set the validation spec, update the number or submit. Submitting
 * launches a coroutine that queries HasExistPhoneNumberUseCase, then either sets an error message
 * or emits a navigation effect. Which lookup result counts as an error depends on the spec, so
 * SetupSpec should arrive before any submission.
 */
package com.torberex.presentation.auth.validation.exist

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.usecase.auth.HasExistPhoneNumberUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhoneNumberExistCheckViewModel @Inject constructor(
    private val getSystemLanguageUseCase: GetSystemLanguageUseCase,
    private val hasExistPhoneNumberUseCase: HasExistPhoneNumberUseCase,
) : MVIViewModel<
        PhoneNumberExistCheckIntent,
        PhoneNumberExistCheckState,
        PhoneNumberExistCheckEffect
        >() {

    override fun createInitialState(): PhoneNumberExistCheckState = PhoneNumberExistCheckState()

    override suspend fun processIntent(intent: PhoneNumberExistCheckIntent) {
        when (intent) {
            is PhoneNumberExistCheckIntent.SetupSpec -> {
                setState {
                    copy(
                        validationSpec = intent.value,
                    )
                }
            }

            is PhoneNumberExistCheckIntent.PhoneNumberChanged -> {
                // Clearing errorMessage on each edit removes a message left by the previous
                // submission.
                setState {
                    copy(
                        phoneNumber = intent.value,
                        errorMessage = null,
                    )
                }
            }

            PhoneNumberExistCheckIntent.SubmitPhoneNumberClicked -> {
                // Clicks are ignored while a check runs, so a submission leads to at most one
                // lookup and one navigation.
                if (state.value.isLoading) return

                processSubmitPhoneNumber()
            }
        }
    }

    private fun processSubmitPhoneNumber() {
        launch {
            setState { copy(isLoading = true) }

            // Spec and number are read once, so the number that was checked is the one passed to
            // navigation even if the user edits meanwhile.
            val spec = state.value.validationSpec
            val phoneNumber = state.value.phoneNumber
            val hasExistPhoneNumber = hasExistPhoneNumber(phoneNumber)

            // Signup and VerifyPhone need an unregistered number, and ResetPassword needs a
            // registered one. Any other spec navigates whatever the lookup returns.
            if (spec == PhoneNumberValidationSpec.Signup || spec == PhoneNumberValidationSpec.VerifyPhone) {
                if (hasExistPhoneNumber) {
                    setState {
                        copy(
                            errorMessage = LangSet.get("tel_exists"),
                        )
                    }
                    return@launch
                }
            } else if (spec == PhoneNumberValidationSpec.ResetPassword) {
                if (hasExistPhoneNumber.not()) {
                    setState {
                        copy(
                            errorMessage = LangSet.get("not_registered_number"),
                        )
                    }
                    return@launch
                }
            }

            setEffect { PhoneNumberExistCheckEffect.NavToPhoneNumberCaptcha(spec, phoneNumber) }
        }.invokeOnCompletion {
            // Runs however the coroutine ends (navigation, an early return, or an exception from
            // getOrThrow), so isLoading is cleared in every case.
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun hasExistPhoneNumber(
        phoneNumber: String,
    ): Boolean {
        // Fetched on every submission. A failure here throws and ends the coroutine without
        // setting an error message or navigating.
        val systemLang = getSystemLanguageUseCase(Unit).getOrThrow()

        val params = HasExistPhoneNumberUseCase.Params(
            tel = phoneNumber,
            countryCallingCode = "86",
            langId = systemLang.id,
        )

        return hasExistPhoneNumberUseCase(params)
            .getOrThrow()
            .value
    }

}
