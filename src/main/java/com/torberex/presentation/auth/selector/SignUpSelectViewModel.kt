/*
 * Drives the sign-up selection screen: view intents reach processIntent, which updates state,
 * emits navigation effects or starts an SNS authorization. SNS providers report back through one
 * shared Auth.Trigger, which toggles the progress bar and then signs in with the returned
 * parameters, giving the error handler a fallback that navigates to SNS sign-up. The sign-in check
 * refreshes the user, posts push info and picks splash or sign-in completion depending on whether
 * the system language changed. visibleProgressBar is the one state flag all these flows write.
 */
package com.torberex.presentation.auth.selector

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.PostSignInUseCase
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase
import com.torberex.domain.usecase.settings.PostPushInfoUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import javax.inject.Inject

@HiltViewModel
class SignUpSelectViewModel @Inject constructor(
    private val checkSystemLanguageCodeChangedUseCase: CheckSystemLanguageCodeChangedUseCase,
    private val postSignInUseCase: PostSignInUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val postPushInfoUseCase: PostPushInfoUseCase
) : MVIViewModel<SignUpSelectIntent, SignUpSelectState, SignUpSelectEffect>() {

    /**
     * One trigger instance is passed to every Auth from processClickSnsType, so all providers
     * report into the same state and effects.
     */
    private val authTrigger = object : Auth.Trigger {
        override fun onAuthCompleted(
            signType: SignType,
            paramsForSignIn: Map<String, String>,
            paramsForSignUp: Map<String, String>,
            email: String
        ) {
            launch {
                // Clears the spinner set by onAuthStarted once the provider has returned its
                // parameters.
                setState { copy(visibleProgressBar = false) }
                // If SNS sign-in fails, continue with SNS sign-up
                signIn(true, paramsForSignIn) {
                    setEffect {
                        SignUpSelectEffect.NavigateSignUpBySns(signType, paramsForSignUp, email)
                    }
                }
            }
        }

        override fun onAuthFailed(error: Exception?) {
            // The error is not inspected; only the spinner is reset.
            setState { copy(visibleProgressBar = false) }
        }

        override fun onAuthStarted() {
            setState { copy(visibleProgressBar = true) }
        }
    }

    override fun createInitialState(): SignUpSelectState {
        return SignUpSelectState()
    }

    override suspend fun processIntent(intent: SignUpSelectIntent) {
        when(intent) {
            is SignUpSelectIntent.SetupSignType -> {
                setState {
                    copy(snsTypeList = intent.value)
                }
            }
            is SignUpSelectIntent.SnsTypeClicked -> processClickSnsType(intent.value)
            // Sign-in is reached by popping this screen off the back stack, not by a new
            // destination.
            SignUpSelectIntent.SignInClicked -> setEffect { SignUpSelectEffect.NavigatePopBack }
            SignUpSelectIntent.SignUpEmailClicked -> setEffect {
                SignUpSelectEffect.NavigateSignUpByEmail
            }
            SignUpSelectIntent.SignInCheck -> processSignInCheck()
            SignUpSelectIntent.ResetPasswordClicked -> setEffect {
                SignUpSelectEffect.NavigateResetPassword
            }
        }
    }

    private fun processClickSnsType(auth: Auth) {
        // Results are handled only by authTrigger's callbacks.
        auth.authorize(authTrigger)
    }

    // Refreshes the user, registers push info and routes depending on a system language change
    private fun processSignInCheck() {
        launch {
            setState { copy(visibleProgressBar = true) }
            // Refresh policy asks for fresh user data; a Failure is thrown, ending the launched
            // block before push info or navigation run.
            val meEntity = when (val meResult = getMeUseCase(CachePolicy(CachePolicy.Type.Refresh))) {
                is Result.Success -> meResult.data
                is Result.Failure -> throw meResult.exception
            }
            // Its result is not checked, so a failed push registration does not stop the language
            // check.
            postPushInfoUseCase(Unit)
            when (val languageChanged = checkSystemLanguageCodeChangedUseCase(
                CheckSystemLanguageCodeChangedUseCase.Params(meEntity.systemLanguage.code)
            )) {
                is Result.Success -> setEffect {
                    // A true result sends the user to the splash screen, false to sign-in
                    // completion.
                    if (languageChanged.data.value) {
                        SignUpSelectEffect.NavigateSplash
                    } else {
                        SignUpSelectEffect.NavigateSignInComplete
                    }
                }
                is Result.Failure -> throw languageChanged.exception
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after success, a thrown Failure or cancellation, so the
            // spinner is cleared in every case.
            setState { copy(visibleProgressBar = false) }
        }
    }

    /**
     * signInError defaults to null, in which case the error handler gets no fallback to call.
     */
    private suspend fun signIn(
        isSns: Boolean,
        params: Map<String, String>,
        signInError: (() -> Unit)? = null
    ) {
        // Success asks for the sign-in check; a failure goes to SignInErrorHandler (404: SNS sign-up).
        postSignInUseCase(
            PostSignInUseCase.Params(
                isSns = isSns,
                params = params
            )
        ).let { result ->
            when (result) {
                is Result.Success -> SignInCompleteHandler(this)(result.data)
                is Result.Failure -> SignInErrorHandler(signInError, this)(result.exception)
            }
        }
    }
}
