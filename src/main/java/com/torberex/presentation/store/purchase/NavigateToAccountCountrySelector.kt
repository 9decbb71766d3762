/*
 * Click callback that opens the account country selector with the store-account origin and the
 * account country chosen so far.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.FromType

internal class NavigateToAccountCountrySelector(
    private val onNavigateToAccountCountrySelector: (FromType, Int) -> Unit,
    private val uiState: StorePurchaseState,
) : () -> Unit {
    override fun invoke() {
        // The state must be Loaded when this runs; any other state makes the cast throw
        // ClassCastException.
        val bankAccount = (uiState as StorePurchaseState.Loaded).bankAccountInfo
        // If no account country is set yet, -1 is passed as the id.
        onNavigateToAccountCountrySelector(
            FromType.StoreAccountInfo,
            bankAccount.accountCountryInfo?.countryId ?: -1
        )
    }
}
