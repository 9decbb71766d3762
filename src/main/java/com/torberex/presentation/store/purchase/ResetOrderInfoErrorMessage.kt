/*
 * Turns a failed country fetch into toast text: the exception's message when it converts to a base
 * exception and that message is non-null, otherwise the localized disconnect_interval string.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class ResetOrderInfoErrorMessage(
    private val error: ApiResult.Error
) : () -> String {
    override fun invoke(): String {
        return error.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }
}
