/*
 * Builds the post-search state from the loaded snapshot and ignores the incoming state s. The bank
 * account info is replaced, and the tax info is rebuilt from the found holder name and both
 * entered number parts.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.util.ApiResult

class SearchBankAccountStateUpdate(
    private val loaded: StorePurchaseState.Loaded,
    private val bankAccountState: BankAccountState,
    private val apiResult: ApiResult.Success<String>,
    private val intent: StorePurchaseIntent.SearchAccount
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * taxInfo is replaced with a new TaxInfoState rather than copied from loaded.taxInfo.
     */
    override fun invoke(s: StorePurchaseState) = loaded.copy(
        bankAccountInfo = bankAccountState,
        taxInfo = TaxInfoState(
            name = apiResult.data,
            firstSocialSecurityNumber = intent.firstSocialSecurityNumber,
            lastSocialSecurityNumber = intent.lastSocialSecurityNumber,
        )
    )
}
