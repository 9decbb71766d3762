/*
 * Asks whether the entered email is already registered and stores the result, or the failure
 * message, as the email error. Then it reruns the form validation.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.usecase.auth.HasExistEmailUseCase

/**
 * 입력한 이메일이 가입한 이메일인지 체크 요청
 *
 * request HasExistEmail
 */
suspend fun SignUpViewModel.processEmailExistCheck(currentState: SignUpState) {

    // A blank email sends no request and clears any stale error, and validation is not rerun on
    // this path.
    if (currentState.email.isBlank()) {
        setState(ClearEmailExistError)
        return
    }

    val systemLanguage = getSystemLanguage()

    val params = HasExistEmailUseCase.Params(
        email = currentState.email,
        langId = systemLanguage.id
    )
    val result = hasExistEmail(params)

    result.onComplete(
        doOnError = EmailExistErrorHandler(this),
        doOnSuccess = EmailExistResultHandler(this)
    )

    processValidationCheck()
}
