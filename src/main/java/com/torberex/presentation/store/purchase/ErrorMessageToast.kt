/*
 * Supplies toast text for a failed purchase result when invoked.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class ErrorMessageToast(
    private val result: ApiResult<StorePurchasedItemEntity>,
) : () -> String {
    override fun invoke(): String {
        // Valid only for Error results, since the cast throws otherwise; a null base exception or
        // message falls back to the localized disconnect_interval text.
        return (result as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
