/*
 * Drives the sign-up screen: each SignUpIntent updates a SignUpState, and results reach the UI as
 * SignUpEffects. Setup seeds the state from the sign-up arguments and loads the native languages.
 * Field edits start server checks for a taken email or id, and intents marked
 * RequireValidationCheck then recompute the error messages and enableSignUp. Sign-up first cancels
 * and waits for the pending checks. It then merges default and caller parameters, posts them, and
 * reloads the user. The last step picks the navigation effect and publishes the sign-up event.
 */
package com.torberex.presentation.auth.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.HasExistEmailUseCase
import com.torberex.domain.usecase.auth.HasExistUsernameUseCase
import com.torberex.domain.usecase.auth.PostSignUpUseCase
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import com.torberex.domain.usecase.settings.PostPushInfoUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.common.Terms
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.VerifyResult
import com.torberex.presentation.common.util.ValidationUtils
import javax.inject.Inject

/**
 * Form state is kept only in the SignUpState held by MVIViewModel; the private helpers below read
 * state.value and write through setState.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val getSystemLanguage: GetSystemLanguageUseCase,
    private val checkSystemLanguageCodeChanged: CheckSystemLanguageCodeChangedUseCase,
    private val getLanguageByType: GetLanguageByTypeUseCase,
    private val hasExistEmail: HasExistEmailUseCase,
    private val hasExistUsername: HasExistUsernameUseCase,
    private val postSignUp: PostSignUpUseCase,
    private val getMe: GetMeUseCase,
    private val postPushInfo: PostPushInfoUseCase
) : MVIViewModel<SignUpIntent, SignUpState, SignUpEffect>() {

    override fun createInitialState(): SignUpState = SignUpState()

    /**
     * Validation runs after the when block, so it always sees the value just written by that
     * branch.
     */
    override suspend fun processIntent(intent: SignUpIntent) {
        when (intent) {
            is SignUpIntent.Setup -> processInit(intent.args, intent.verifyResult)
            is SignUpIntent.EmailChanged -> {
                // The old taken-email message is cleared before the new check, so a stale result
                // cannot block sign-up while the new request is still pending.
                setState { copy(email = intent.value, emailExistMessage = null) }
                processEmailExistCheck()
            }
            is SignUpIntent.IdChanged -> {
                setState { copy(id = intent.value, idExistMessage = null) }
                processIdExistCheck()
            }
            is SignUpIntent.PasswordChanged -> setState { copy(password = intent.value) }
            is SignUpIntent.NativeLanguageSelected -> setState { copy(selectedLanguage = nativeLanguageList.firstOrNull { it.local == intent.value }) }
            is SignUpIntent.AllowAllChanged -> {
                // When the value already matches the aggregate, nothing is written, so the
                // individual checkboxes keep their own values.
                if (state.value.isAllowAllTerms != intent.value) {
                    setState {
                        copy(
                            isAllowAllTerms = intent.value,
                            isAllowServiceTerms = intent.value,
                            isAllowPrivacyTerms = intent.value,
                            isAllowPrivacyOptionalTerms = intent.value,
                            isAllowEventPush = intent.value,
                            isAllowAgeTerms = intent.value
                        )
                    }
                }
            }
            is SignUpIntent.AllowServiceChanged -> {
                setState { copy(isAllowServiceTerms = intent.value) }
            }
            is SignUpIntent.AllowPrivacyChanged -> {
                setState { copy(isAllowPrivacyTerms = intent.value) }
            }
            is SignUpIntent.AllowPrivacyOptionalChanged -> {
                setState { copy(isAllowPrivacyOptionalTerms = intent.value) }
            }
            is SignUpIntent.AllowAgeChanged -> {
                setState { copy(isAllowAgeTerms = intent.value) }
            }
            is SignUpIntent.AllowEventChanged -> {
                setState { copy(isAllowEventPush = intent.value) }
            }
            SignUpIntent.SignUpClicked -> processSignUp()
            SignUpIntent.SignInClicked -> setEffect { SignUpEffect.NavigateSignIn }
            SignUpIntent.ServiceTermsClicked -> processTerms(Terms.Service)
            SignUpIntent.PrivacyTermsClicked -> processTerms(Terms.UsingPrivacy)
            SignUpIntent.EventTermsClicked -> processTerms(Terms.Event)
            SignUpIntent.OptionalPrivacyTermsClicked -> processTerms(Terms.UsingPrivacy)
            // Flips every box based on the aggregate, not on each box. For example, with only
            // service checked (aggregate false), one toggle sets all five to true.
            SignUpIntent.ToggleCbAll -> setState {
                val toggleValue = !isAllowAllTerms
                copy(
                    isAllowAllTerms = toggleValue,
                    isAllowServiceTerms = toggleValue,
                    isAllowPrivacyTerms = toggleValue,
                    isAllowPrivacyOptionalTerms = toggleValue,
                    isAllowEventPush = toggleValue,
                    isAllowAgeTerms = toggleValue
                )
            }
            SignUpIntent.ToggleCbService -> setState { copy(isAllowServiceTerms = !isAllowServiceTerms) }
            SignUpIntent.ToggleCbPrivacy -> setState { copy(isAllowPrivacyTerms = !isAllowPrivacyTerms) }
            SignUpIntent.ToggleCbPrivacyOptional -> setState { copy(isAllowPrivacyOptionalTerms = !isAllowPrivacyOptionalTerms) }
            SignUpIntent.ToggleCbAge -> setState { copy(isAllowAgeTerms = !isAllowAgeTerms) }
            SignUpIntent.ToggleCbEvent -> setState { copy(isAllowEventPush = !isAllowEventPush) }
        }
        // Only intents implementing RequireValidationCheck reach this; the clicks and Setup do
        // not.
        if (intent is SignUpIntent.RequireValidationCheck) {
            processValidationCheck()
        }
    }

    /**
     * verifyResult is not read here.
     */
    private fun processInit(args: SignUpArguments, verifyResult: VerifyResult?) {
        // Setup applies only while the state still equals a fresh SignUpState(), so a second Setup
        // after any edit or load is ignored.
        if (state.value != createInitialState()) return
        setState {
            copy(
                signType = args.signType,
                email = args.email,
                hasEmail = args.email.isNotEmpty(),
                signUpParam = args.params
            )
        }

        launch {
            setState { copy(visibleProgressBar = true) }
            // A failure is thrown out of the coroutine, so nativeLanguageList keeps its previous
            // value.
            val nativeLanguageList = when (val result = getLanguageByType(LanguageType.Native)) {
                is Result.Success -> result.data.list
                is Result.Failure -> throw result.exception
            }
            setState { copy(nativeLanguageList = nativeLanguageList) }
        }.invokeOnCompletion {
            // Runs even when the language request fails or is cancelled, so the progress bar never
            // stays shown.
            setState { copy(visibleProgressBar = false) }
        }
    }

    /**
     * The state snapshot is taken when this is called, right after the EmailChanged update. Each
     * check runs under its own key, and processSignUp later cancels and joins that same key.
     */
    private fun processEmailExistCheck() = state.value.let { current ->
        launchLatest(FUNCTION_KEY_PROCESS_EMAIL_EXIST_CHECK) {
            // A blank email sends no request and leaves emailExistMessage null, as the intent
            // already cleared it.
            if (current.email.isBlank()) {
                return@launchLatest
            }
            // A failed lookup throws out of the coroutine, so no message is set and enableSignUp
            // is not touched.
            val hasExist = when (val result = hasExistEmail(HasExistEmailUseCase.Params(current.email, getSystemLanguage().id))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }.value
            setState {
                // enableSignUp is forced false here because this result can arrive after
                // processValidationCheck has already run for the same edit.
                if (hasExist) {
                    copy(
                        emailExistMessage = LangSet["signup_err_used_email"],
                        enableSignUp = false
                    )
                } else {
                    copy(emailExistMessage = null)
                }
            }
        }
    }

    /**
     * Mirrors processEmailExistCheck for the username, with its own key and message.
     */
    private fun processIdExistCheck() = state.value.let { current ->
        launchLatest(FUNCTION_KEY_PROCESS_ID_EXIST_CHECK) {
            if (current.id.isBlank()) {
                return@launchLatest
            }
            val hasExist = when (val result = hasExistUsername(HasExistUsernameUseCase.Params(current.id, getSystemLanguage().id))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }.value
            setState {
                if (hasExist) {
                    copy(
                        idExistMessage = LangSet["signup_err_used_nick_name"],
                        enableSignUp = false
                    )
                } else {
                    copy(idExistMessage = null)
                }
            }
        }
    }

    private fun getEmailErrorMessage(email: String): String? {
        return ValidationUtils.getInvalidEmailMessage(email)
    }

    private fun getIdErrorMessage(id: String): String? {
        return ValidationUtils.getInvalidIdMessage(id)
    }

    private fun getPasswordErrorMessage(password: String): String? {
        return ValidationUtils.getInvalidPasswordMessage(password)
    }

    /**
     * Requires the service, privacy and age terms. Optional privacy and event push do not count.
     * Example: all common checks pass, and service, privacy and age are true while optional is
     * false, so the result is true.
     */
    private fun isValidSignUp(state: SignUpState): Boolean {

        // Email format is enforced only for SignType.EMAIL; SNS sign types skip that check but
        // still need a valid id. The password is typed only where the SNS params bring none.
        val inValidCommon = (state.signType is SignType.EMAIL && !ValidationUtils.isValidEmailFormat(state.email))
            || !ValidationUtils.isValidUserId(state.id)
            || (!state.signUpParam.containsKey("password") && !ValidationUtils.isValidPassword(state.password))
            || state.emailExistMessage != null
            || state.idExistMessage != null
            || state.selectedLanguage == null

        if (inValidCommon) {
            return false
        }

        return state.isAllowServiceTerms
            && state.isAllowPrivacyTerms
            && state.isAllowAgeTerms
    }

    /**
     * isAllowAllTerms is rebuilt as the AND of all five boxes, so unchecking any one clears it.
     */
    private fun processValidationCheck() {
        setState {
            copy(
                emailErrorMessage = getEmailErrorMessage(email),
                idErrorMessage = getIdErrorMessage(id),
                passwordErrorMessage = getPasswordErrorMessage(password),
                isAllowAllTerms = isAllowServiceTerms
                    && isAllowPrivacyTerms
                    && isAllowPrivacyOptionalTerms
                    && isAllowEventPush
                    && isAllowAgeTerms
            ).copy(enableSignUp = isValidSignUp(this))
        }
    }

    /**
     * The success payload is discarded. A failure throws, so processSignInCheck runs only after a
     * successful post.
     */
    private suspend fun executeSignUp(params: Map<String, String>) {
        when (val result = postSignUp(PostSignUpUseCase.Params(params))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        processSignInCheck()
    }

    /**
     * join() suspends the caller until the whole sign-up finishes or fails. invokeOnCompletion
     * hides the progress bar in either case.
     */
    private suspend fun processSignUp() {
        launch {
            setState { copy(visibleProgressBar = true) }

            // finish all launch latest signUp check
            cancelAndJoinLaunchLatestJob(FUNCTION_KEY_PROCESS_EMAIL_EXIST_CHECK)
            cancelAndJoinLaunchLatestJob(FUNCTION_KEY_PROCESS_ID_EXIST_CHECK)

            val finalParam = mutableMapOf<String, String>()
            // This is read before the snapshot; a failure here throws and ends sign-up before any
            // request is posted.
            val systemLanguageId = getSystemLanguage().id.toString()
            state.value.let { value ->
                finalParam.putAll(getDefaultSignUpParam(value, systemLanguageId))
                // Caller params are added last, so a key present in both maps takes the caller's
                // value. Example: an SNS "password" replaces the typed one.
                finalParam.putAll(value.signUpParam)
            }
            executeSignUp(finalParam)
        }.apply {
            invokeOnCompletion {
                setState { copy(visibleProgressBar = false) }
            }
        }.join()
    }

    /**
     * Builds the request body from form state. The email is sent only when it is non-blank.
     */
    private fun getDefaultSignUpParam(
        state: SignUpState,
        systemLanguageId: String
    ): Map<String, String> {
        val signUpParams = mutableMapOf<String, String>()
        state.email.ifBlank { null }?.let {
            signUpParams["email"] = state.email
        }
        state.id?.also {
            signUpParams["username"] = it
        }
        state.password?.also {
            signUpParams["password"] = it
        }
        systemLanguageId?.also {
            signUpParams["system_lang_id"] = it
        }
        state.selectedLanguage?.id.toString()?.also {
            signUpParams["native_lang_id"] = it
        }
        state.isAllowPrivacyOptionalTerms.toYorN()?.also {
            signUpParams["allow_opt_privacy"] = it
        }
        // allow_email and allow_push are both taken from isAllowEventPush.
        state.isAllowEventPush.toYorN()?.also {
            signUpParams["allow_email"] = it
        }
        state.isAllowEventPush.toYorN()?.also {
            signUpParams["allow_push"] = it
        }
        // These three are written as "Y" without reading state. enableSignUp only becomes true
        // when the matching flags are set.
        signUpParams["agree_service"] = "Y"
        signUpParams["agree_age"] = "Y"
        signUpParams["agree_privacy"] = "Y"

        return signUpParams
    }

    /**
     * The title comes from a LangSet key chosen per Terms value, and the link from terms.link. The
     * system language id travels with the deep link.
     */
    private suspend fun processTerms(terms: Terms) {
        val systemLanguage = getSystemLanguage()
        val url = when (terms) {
            Terms.Service -> LangSet["terms_service"]
            Terms.Location -> LangSet["terms_location"]
            Terms.Privacy -> LangSet["privacy"]
            Terms.UsingPrivacy -> LangSet["collect_info"]
            Terms.Event -> LangSet["flt_privacy_benefits_ttl"]
        }
        val deepLink = DeepLink.Terms(
            title = url,
            systemLanguageId = systemLanguage.id,
            link = terms.link
        )
        setEffect {
            SignUpEffect.NavigateTerms(deepLink)
        }
    }

    /**
     * Runs only after a successful post. Any failing step throws, so no completion effect is
     * emitted.
     */
    private suspend fun processSignInCheck() {
        // Refresh is used so the user loaded right after sign-up does not come from a cache.
        val cachePolicy = CachePolicy(CachePolicy.Type.Refresh)
        val me = when (val meResult = getMe(cachePolicy)) {
            is Result.Success -> meResult.data
            is Result.Failure -> throw meResult.exception
        }

        // The result of the push-info post is not checked.
        postPushInfo(Unit)

        // The server's system language code for the new user is compared by the use case. The
        // Boolean it returns chooses the next screen.
        val systemLangCodeChanged = when (val result = checkSystemLanguageCodeChanged(
            CheckSystemLanguageCodeChangedUseCase.Params(
                me.systemLanguage.code
            )
        )) {
            is Result.Success -> result.data.value
            is Result.Failure -> throw result.exception
        }

        // true sends the user to the splash screen, and false completes sign-up in place.
        val effect = when (systemLangCodeChanged) {
            true -> SignUpEffect.NavigateSplash
            false -> SignUpEffect.SignUpComplete
        }
        setEffect { effect }

        // The sign-up event is emitted after the navigation effect and carries the event-push
        // consent from the current state.
        state.value.let { value ->
            setEffect { SignUpEffect.PublishSignUpEvent(value.isAllowEventPush) }
        }
    }

    /**
     * The call with Unit resolves to the injected use case's invoke, not to this no-argument
     * overload. A Failure is thrown to the caller.
     */
    private suspend fun getSystemLanguage(): LanguageInfoEntity {
        return when (val result = getSystemLanguage(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Keys shared by launchLatest in the exist checks and cancelAndJoinLaunchLatestJob in
     * processSignUp; both sides must use the same strings.
     */
    companion object {
        private const val FUNCTION_KEY_PROCESS_EMAIL_EXIST_CHECK = "processEmailExistCheck"
        private const val FUNCTION_KEY_PROCESS_ID_EXIST_CHECK = "processIdExistCheck"
    }
}
