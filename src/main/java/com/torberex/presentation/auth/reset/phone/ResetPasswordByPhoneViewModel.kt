/*
 * Holds the form state for resetting a password by phone and turns user intents into a reset
 * request. Intents for the token, password and confirmation each copy one field into the state.
 * The reset click reads all three fields from the current state and passes them to the reset use
 * case. On failure the typed passwords are cleared and the error is rethrown; on success a
 * localized toast and a success effect are emitted. SetupToken should arrive before the click,
 * since the request sends whatever token the state holds.
 */
package com.torberex.presentation.auth.reset.phone

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.auth.ResetPasswordUseCase
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject

@HiltViewModel
class ResetPasswordByPhoneViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
): MVIViewModel<ResetPasswordByPhoneIntent, ResetPasswordByPhoneState, ResetPasswordByPhoneEffect>() {

    override fun createInitialState(): ResetPasswordByPhoneState {
        return ResetPasswordByPhoneState()
    }

    override suspend fun processIntent(intent: ResetPasswordByPhoneIntent) {
        when(intent) {
            is ResetPasswordByPhoneIntent.SetupToken -> {
                // copy replaces only the named field, so each field intent leaves the other two
                // fields untouched.
                setState {
                    copy(
                        verifyToken = intent.token
                    )
                }
            }
            is ResetPasswordByPhoneIntent.PasswordChanged -> {
                setState {
                    copy(
                        password = intent.password
                    )
                }
            }
            is ResetPasswordByPhoneIntent.PasswordConfirmChanged -> {
                setState {
                    copy(
                        passwordConfirm = intent.passwordConfirm
                    )
                }
            }
            // This intent is an object, so it is matched by equality rather than an is check.
            ResetPasswordByPhoneIntent.ResetPasswordClicked -> {
                processResetPassword()
            }
        }
    }

    private suspend fun processResetPassword() {
        // Reads the state once, so the request's three fields come from one consistent snapshot
        // even if more intents arrive.
        val curState = state.value
        val params = ResetPasswordUseCase.Params(
            password = curState.password,
            passwordConfirm = curState.passwordConfirm,
            verifyToken = curState.verifyToken
        )
        val result = resetPasswordUseCase(params)
        result.onComplete(
            onError = {
                // Clear the entered passwords so the user has to type them again
                setState {
                    copy(
                        password = "",
                        passwordConfirm = ""
                    )
                }
                // Rethrown, so the view model shows its message as a toast.
                throw it
            },
            onSuccess = {
                setToastEffect { LangSet["password_changed"] }
                setEffect { ResetPasswordByPhoneEffect.PasswordChangSuccess }
            }
        )
    }
}
