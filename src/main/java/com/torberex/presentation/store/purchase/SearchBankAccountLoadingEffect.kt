/*
 * Reports true only while the account search result is Loading, and false for success or error.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.util.ApiResult

class SearchBankAccountLoadingEffect(
    private val apiResult: ApiResult<String>
) : () -> Boolean {
    override fun invoke() = apiResult is ApiResult.Loading
}
