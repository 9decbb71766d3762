/*
 * Handles the account-holder search results: loading is ignored here, success records the returned
 * holder name, and an error becomes a toast.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SearchBankAccountCollector(
    private val loaded: StorePurchaseState.Loaded,
    private val viewModel: StorePurchaseViewModel,
    private val intent: StorePurchaseIntent.SearchAccount,
) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(apiResult: ApiResult<String>) {
        when(apiResult) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // The returned name fills accountHolderName on a copy of the loaded bank account
                // info. SearchBankAccountStateUpdate reuses the same name as the tax info name,
                // together with the two entered number parts.
                val bankAccountInfo = loaded.bankAccountInfo.copy(
                    accountHolderName = apiResult.data
                )
                viewModel.setState(
                    SearchBankAccountStateUpdate(
                        loaded = loaded,
                        bankAccountState = bankAccountInfo,
                        apiResult = apiResult,
                        intent = intent,
                    )
                )
            }
            is ApiResult.Error -> viewModel.setToastEffect(SearchBankAccountErrorMessage(apiResult))
        }
    }
}
