/*
 * Looks up a bank account holder's name from the selected bank's swift code, the entered account
 * number and an identity number. The search flow first passes each result to
 * SearchBankAccountResultAction to drive the loading indicator. SearchBankAccountCollector then
 * stores the result or reports its error.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.usecase.util.SearchBankAccountHolderUseCase
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.onEach

class SearchBankAccountAction(
    private val loaded: StorePurchaseState.Loaded,
    private val intent: StorePurchaseIntent.SearchAccount,
    private val viewModel: StorePurchaseViewModel
) {
    suspend fun run() {
        // Preconditions: a bank must be selected, or checkNotNull throws IllegalStateException.
        // lastSocialSecurityNumber must also be non-empty, or indexing [0] throws.
        val params = SearchBankAccountHolderUseCase.Params(
            bankCode = checkNotNull(loaded.bankAccountInfo.selectedBank).swiftCode,
            accountNumber = intent.accountNumber,
            // first part of the number followed by the first character of the second part
            identityNumber = intent.firstSocialSecurityNumber + intent.lastSocialSecurityNumber[0]
        )
        viewModel.searchBankAccountHolderUseCase(params)
            .asResult()
            .onEach(
                SearchBankAccountResultAction(viewModel)::run
            )
            .collect(
                SearchBankAccountCollector(
                    loaded = loaded,
                    viewModel = viewModel,
                    intent = intent
                )
            )
    }
}
