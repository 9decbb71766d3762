/*
 * Asks whether the entered ID is already taken and stores the result, or the failure message, as
 * the ID error. Then it reruns the form validation.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.usecase.auth.HasExistUsernameUseCase
import com.torberex.presentation.common.ext.hasWhitespace

/**
 * 아이디가 중복되었는지 체크 요청
 */
suspend fun SignUpViewModel.processIdExistCheck(currentState: SignUpState) {

    // An ID that is blank or contains whitespace is never sent. For example, "a b" just clears the
    // ID error and returns without revalidating.
    if (currentState.id.isBlank() || currentState.id.hasWhitespace()) {
        setState(ClearIdExistError)
        return
    }

    val systemLanguage = getSystemLanguage()

    val params = HasExistUsernameUseCase.Params(
        username = currentState.id,
        langId = systemLanguage.id
    )
    val result = hasExistUsername(params)

    result.onComplete(
        doOnError = IdExistErrorHandler(this),
        doOnSuccess = IdExistResultHandler(this)
    )

    processValidationCheck()
}
