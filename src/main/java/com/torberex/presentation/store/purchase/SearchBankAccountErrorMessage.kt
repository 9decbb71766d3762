/*
 * Gives toast text for a failed account search: the base exception's message when it exists,
 * otherwise the localized disconnect_interval string.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class SearchBankAccountErrorMessage(
    private val error: ApiResult.Error
) : () -> String {
    override fun invoke(): String {
        return error.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }
}
