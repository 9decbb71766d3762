/*
 * Runs the sign-in screen as an MVI view model: processIntent takes intents from the view and
 * either updates SignInState or emits SignInEffect values for navigation and toasts. The id and
 * password the user types are stored in state and checked again each time to enable the login
 * button. Password sign-in fetches a checksum, builds a form map and posts it, while SNS sign-in
 * goes through a provider's Auth object, which calls back into one shared trigger. Both paths end
 * in signIn, and a later SignInCheck intent loads the user, posts push info and picks the next
 * screen. The background jobs show the progress bar and hide it from a completion handler.
 */
package com.torberex.presentation.auth.signin

import dagger.hilt.android.lifecycle.HiltViewModel
import android.text.TextUtils
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.GetAuthCheckSumUseCase
import com.torberex.domain.usecase.auth.PostSignInUseCase
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase
import com.torberex.domain.usecase.language.GetLanguageByCodeUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase
import com.torberex.domain.usecase.settings.PostPushInfoUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.common.ext.encryptByAES
import com.torberex.presentation.common.util.ValidationUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val getAuthCheckSumUseCase: GetAuthCheckSumUseCase,
    private val postSignInUseCase: PostSignInUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val getSystemLanguageCodeUseCase: GetSystemLanguageCodeUseCase,
    private val checkSystemLanguageCodeChangedUseCase: CheckSystemLanguageCodeChangedUseCase,
    private val getLanguageByCodeUseCase: GetLanguageByCodeUseCase,
    private val postPushInfoUseCase: PostPushInfoUseCase
) : MVIViewModel<SignInIntent, SignInState, SignInEffect>() {
    override fun createInitialState(): SignInState {
        return SignInState()
    }

    override suspend fun processIntent(intent: SignInIntent) {
        when (intent) {
            is SignInIntent.SetupSignType -> {
                processSetupSignTypeList(intent.value)
            }
            is SignInIntent.IdChanged -> {
                processIdChange(intent.value)
            }
            is SignInIntent.PasswordChanged -> {
                processPasswordChange(intent.value)
            }
            is SignInIntent.SnsTypeClicked -> {
                processClickSnsType(intent.value)
            }
            is SignInIntent.SignInClicked -> {
                processSignIn()
            }
            SignInIntent.ResetPasswordClicked -> {
                setEffect { SignInEffect.NavigateResetPassword }
            }
            SignInIntent.SignUpClicked -> {
                setEffect { SignInEffect.NavigateSignUpSelect }
            }
            SignInIntent.SignInCheck -> {
                processSignInCheck()
            }
        }
    }

    private fun processSetupSignTypeList(signTypeList: List<SignType>) {
        setState {
            copy(signTypeList = signTypeList)
        }
    }

    private fun processIdChange(changedId: String) {
        setState {
            copy(id = changedId)
        }
        processValidationCheck()
    }

    private fun processPasswordChange(changedPassword: String) {
        setState {
            copy(password = changedPassword)
        }
        processValidationCheck()
    }

    private fun processValidationCheck() {
        setState {
            // The login button is enabled only when ValidationUtils accepts the id and the
            // password has at least one character. It is recomputed after each id or password
            // change, from the fields of the state being copied.
            copy(isBtnLoginEnabled = isValidLogin(id) && password.isNotEmpty())
        }
    }

    private fun isValidLogin(id: String): Boolean {
        return ValidationUtils.isValidUserId(id)
    }

    private fun processClickSnsType(auth: Auth) {
        // The provider reports start, completion or failure through authTrigger, so every SNS flow
        // shares one loading and sign-in path.
        auth.authorize(authTrigger)
    }

    /**
     * One trigger is shared by every SNS provider. It turns loading on at start and off on
     * failure or once the sign-in call ends.
     */
    private val authTrigger = object : Auth.Trigger {
        override fun onAuthStarted() {
            setState { copy(visibleProgressBar = true) }
        }

        override fun onAuthCompleted(
            signType: SignType,
            paramsForSignIn: Map<String, String>,
            paramsForSignUp: Map<String, String>,
            email: String
        ) {
            launch {
                // SNS sign-in passes a callback, so a 404 from the server leads to SNS sign-up
                // with the provider's sign-up params and email instead of a toast.
                signIn(true, paramsForSignIn) {
                    setEffect { SignInEffect.NavigateSignUpBySns(signType, paramsForSignUp, email) }
                }
            }.invokeOnCompletion {
                setState { copy(visibleProgressBar = false) }
            }
        }

        override fun onAuthFailed(error: Exception?) {
            setState { copy(visibleProgressBar = false) }
        }
    }

    private fun processSignIn() {
        launch {
            setState { copy(visibleProgressBar = true) }

            // A new checksum is fetched for each attempt and is used both as the encryption key
            // for the password and as its own form field.
            val checkSum = getAuthCheckSumUseCase(Unit).getOrThrow().checkSum
            val value = state.value
            val paramsMap = linkedMapOf<String, String>().apply {
                // The id is sent as email, phone number or username depending on its form
                when {
                    value.id.contains("@") -> {
                        put("email", value.id)
                    }
                    TextUtils.isDigitsOnly(value.id) -> {
                        put("tel", value.id)
                        put("country_calling_code", "86")
                    }
                    else -> {
                        put("username", value.id)
                    }
                }
                put("password", value.password.encryptByAES(checkSum))
                put("keep", "y")
                put("checksum", checkSum)

                val systemLanguage = getSystemLanguage()
                // The device language is looked up here and sent as its numeric id.
                put("native_lang_id", systemLanguage.id.toString())
            }

            // No 404 callback is passed, so an unknown account on password sign-in shows the error
            // as a toast.
            signIn(false, paramsMap)
        }.invokeOnCompletion {
            setState { copy(visibleProgressBar = false) }
        }
    }

    private suspend fun getSystemLanguage(): LanguageInfoEntity {
        // The device language code is read first, then resolved to a language entity whose id goes
        // into the sign-in form.
        val code = getSystemLanguageCodeUseCase(Unit).getOrThrow().value
        return getLanguageByCodeUseCase(
            GetLanguageByCodeUseCase.Params(
                code = code
            )
        ).getOrThrow()
    }

    private fun processSignInCheck() {
        launch {
            setState { copy(visibleProgressBar = true) }
            // The user is loaded with the Refresh cache policy, and that result is used both for
            // the language check and for the Crashlytics user id.
            val myInfo = getMeUseCase(CachePolicy(CachePolicy.Type.Refresh)).getOrThrow()
            postPushInfoUseCase(Unit)

            val isChanged = checkSystemLanguageCodeChangedUseCase(
                CheckSystemLanguageCodeChangedUseCase.Params(
                    systemLanguageCode = myInfo.systemLanguage.code
                )
            ).getOrThrow().value
            // The navigation effect is always sent before PublishSignInEvent.
            setEffect {
                // If the check reports that the system language code differs from the profile's
                // code, the app goes to the splash screen; otherwise it goes straight to sign-in
                // complete.
                when (isChanged) {
                    true -> SignInEffect.NavigateSplash
                    false -> SignInEffect.NavigateSignInComplete
                }
            }
            setEffect {
                SignInEffect.PublishSignInEvent
            }

            // The Crashlytics user id is set from the user's name, and this runs only after both
            // effects have been sent.
            Firebase.crashlytics.setUserId(myInfo.name)
        }.invokeOnCompletion {
            setState { copy(visibleProgressBar = false) }
        }
    }

    /**
     * On success, signIn emits SignInSuccess. On failure, the exception is converted to a base
     * exception; the optional callback runs only for code 404, and any other failure shows a
     * toast.
     */
    private suspend fun signIn(isSns: Boolean, params: Map<String, String>, signInError: (()-> Unit)? = null) {
        when (val result = postSignInUseCase(PostSignInUseCase.Params(isSns, params))) {
            is Result.Success -> setEffect { SignInEffect.SignInSuccess }
            is Result.Failure -> {
                val error = result.exception.asBaseExceptionOrNull()
                // An SNS account that the server does not know (404) goes on to sign-up; other errors show the server's message.
                if (error?.code == 404 && signInError != null) {
                    signInError()
                } else {
                    // The toast text falls back from the base exception's message to the raw
                    // exception's message, then to an empty string.
                    setToastEffect { error?.message ?: result.exception.message ?: "" }
                }
            }
        }
    }
}
