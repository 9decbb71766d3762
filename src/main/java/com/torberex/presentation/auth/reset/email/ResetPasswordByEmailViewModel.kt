/*
 * Drives the reset-password-by-email screen: each EmailChanged intent stores the typed email with
 * its validation message, and the send-button intent posts the stored email to the find-password
 * use case. isLoading is true for the length of the request. A toast follows only on success, and
 * the screen pops back whatever the outcome.
 */
package com.torberex.presentation.auth.reset.email

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.auth.PostFindPasswordUseCase
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.ValidationUtils
import javax.inject.Inject

@HiltViewModel
class ResetPasswordByEmailViewModel @Inject constructor(
    private val postFindPasswordUseCase: PostFindPasswordUseCase,
): MVIViewModel<ResetPasswordByEmailIntent, ResetPasswordByEmailState, ResetPasswordByEmailEffect>() {

    override fun createInitialState(): ResetPasswordByEmailState {
        return ResetPasswordByEmailState()
    }

    override suspend fun processIntent(intent: ResetPasswordByEmailIntent) {
        when (intent) {
            is ResetPasswordByEmailIntent.EmailChanged -> {
                processEmailValidCheck(intent.email)
            }
            ResetPasswordByEmailIntent.SendResetPasswordEmailButtonClicked -> {
                processResetPassword()
            }
        }
    }

    /**
     * Runs on every EmailChanged intent and keeps the email even when it fails validation; the
     * error message is recomputed each time.
     */
    private fun processEmailValidCheck(email: String) {
        setState {
            copy(
                email = email,
                emailErrorMessage = getEmailErrorMessage(email)
            )
        }
    }

    private suspend fun processResetPassword() {
        setState { copy(isLoading = true) }

        // Reads the email from state when the request starts, so it sends the last EmailChanged
        // value and does not check the validation message first.
        val result = postFindPasswordUseCase(PostFindPasswordUseCase.Params(state.value.email))
        result.onComplete(
            onSuccess = {
                setToastEffect { LangSet["noti_temp_pw"] }
            },
        )
        // Leaves the screen regardless of the request outcome
        setEffect { ResetPasswordByEmailEffect.NavigatePopBack }
        // isLoading is cleared only after the pop-back effect has been emitted.
        setState { copy(isLoading = false) }
    }

    internal fun getEmailErrorMessage(email: String): String? = ValidationUtils.getInvalidEmailMessage(email)
}
