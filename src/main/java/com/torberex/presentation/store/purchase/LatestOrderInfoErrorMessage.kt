/*
 * Gives toast text for a failed country-list request: the base exception's message when available,
 * otherwise the localized "disconnect_interval" string.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class LatestOrderInfoErrorMessage(
    private val apiResult: ApiResult<List<CountryInfoEntity>>
) : () -> String {
    override fun invoke(): String {
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
