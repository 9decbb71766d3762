/*
 * Fetches the point spec for a request and applies it to the view model's state. On failure, the
 * use case's exception is rethrown to the caller, and the state is not changed.
 */
package com.torberex.presentation.request.point

import com.torberex.domain.Result
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.usecase.request.GetRequestPointUseCase
import com.torberex.presentation.common.lite.LiteRequestArgument

suspend fun RequestPointOptionViewModel.setupPointInfoAsync(argument: LiteRequestArgument) {
    val param = GetRequestPointUseCase.Params(
        content = argument.content,
        fromLangId = argument.fromLangId,
        toLangId = argument.toLangId,
        contentType = TranslateContentType.TEXT,
        isTranslate = argument !is LiteRequestArgument.Proofread
    )
    when (val result = getRequestPointUseCase(param)) {
        is Result.Success -> {
            setState(ApplyPointSpecState(argument, result.data))
        }
        is Result.Failure -> throw result.exception
    }
}
