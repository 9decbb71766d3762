/*
 * Builds the toast text for a failed share-link request: the base exception's message when there
 * is one, otherwise the localized disconnect_interval text.
 */
package com.torberex.presentation.profile

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class ShareProfileErrorMessage(private val apiResult: ApiResult<ShortUrlEntity>) :
    () -> String {
    override fun invoke(): String {
        // This cast is unchecked, so a non-Error result throws ClassCastException.
        val error = (apiResult as ApiResult.Error).exception
        return error.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
