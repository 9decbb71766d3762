/*
 * Calls the use case for the request id and unwraps its Result.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.Result
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase

internal suspend fun fetchProofreadDetail(
    useCase: GetProProofreadDetailUseCase,
    requestId: Long
): ProProofreadDetail {
    // Success yields the detail, while Failure throws its exception, so callers must catch it to
    // handle errors.
    return when (val result = useCase(requestId)) {
        is Result.Success -> result.data
        is Result.Failure -> throw result.exception
    }
}
