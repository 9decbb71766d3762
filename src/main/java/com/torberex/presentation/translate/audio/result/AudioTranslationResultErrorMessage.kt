/*
 * Builds the toast text for a failed user and AI Plus refresh.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class AudioTranslationResultErrorMessage(
    private val apiResult: ApiResult<Pair<UserEntity, AiplusRequestAvailableEntity>>
) : () -> String {
    override fun invoke(): String {
        // The cast throws unless the result is ApiResult.Error, so construct this only from an
        // error.
        val e = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()
        // Exceptions that are not base exceptions, or that have a null message, fall back to the
        // localized string.
        return e?.message ?: LangSet.get("disconnect_interval")
    }
}
