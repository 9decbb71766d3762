/*
 * Turns a failed price request into toast text, using the exception's own message when it has one.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.store.PurchasePriceEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class ApiErrorMessageProvider(
    private val apiResult: ApiResult<PurchasePriceEntity>
): () -> String {
    override fun invoke(): String {
        // The result must be an ApiResult.Error, or the cast throws. A null message, or an
        // exception that asBaseExceptionOrNull does not convert, falls back to the LangSet text
        // under "disconnect_interval".
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
    }
}
