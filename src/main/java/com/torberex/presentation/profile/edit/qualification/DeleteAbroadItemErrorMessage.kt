/*
 * Builds the toast text for a failed abroad-item delete. It uses the exception's message when
 * there is one, otherwise the LangSet text for disconnect_interval.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlin.Unit

/**
 * [EditQualificationViewModel.deleteAbroadItem]
 */
internal class DeleteAbroadItemErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {

    override fun invoke(): String {
        // The cast requires that apiResult is an ApiResult.Error, so call this only for failed
        // results.
        return with((apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()) {
            this?.message ?: LangSet.get("disconnect_interval")
        }
    }

}
