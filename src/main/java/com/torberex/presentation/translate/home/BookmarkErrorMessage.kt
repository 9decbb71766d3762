/*
 * Turns a failed bookmark request into toast text, using the base exception's message or the
 * localized "disconnect_interval" string when there is none.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class BookmarkErrorMessage(
    private val apiResult: ApiResult<List<TranslateBookmarkEntity>>,
) : () -> String {

    override fun invoke(): String {
        // The cast requires an Error result, and any other ApiResult throws here.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
