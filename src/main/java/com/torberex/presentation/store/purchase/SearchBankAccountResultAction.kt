/*
 * Passes each account search result to the view model's loading effect, which gets true only for
 * Loading.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.util.ApiResult

class SearchBankAccountResultAction(
    private val viewModel: StorePurchaseViewModel
) {
    suspend fun run(apiResult: ApiResult<String>) {
        viewModel.setLoadingEffect(
            SearchBankAccountLoadingEffect(apiResult)
        )
    }
}
