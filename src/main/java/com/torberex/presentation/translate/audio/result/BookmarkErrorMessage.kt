/*
 * Builds the error toast text for a failed bookmark update, from the exception's message when one
 * is available.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class BookmarkErrorMessage(
    private val apiResult: ApiResult<List<TranslateBookmarkEntity>>
) : () -> String {
    override fun invoke(): String {
        // The cast throws unless the result is an Error. The text falls back to the
        // "disconnect_interval" entry when the exception is not a base exception or has a null
        // message.
        return (apiResult as ApiResult.Error)
            .exception
            .asBaseExceptionOrNull()
            ?.message
            ?: LangSet["disconnect_interval"]
    }
}
