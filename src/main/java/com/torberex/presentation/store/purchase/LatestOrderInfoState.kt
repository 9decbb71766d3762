/*
 * A state reducer that fills the latest order's shipping country and email into customer info and
 * its account country into bank account info.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity

internal class LatestOrderInfoState(
    private val loaded: StorePurchaseState.Loaded,
    private val addressCountryInfo: CountryInfoEntity?,
    private val accountCountryInfo: CountryInfoEntity?
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        // The result comes from the captured loaded snapshot; the state argument is not read, and
        // null countries are stored as null.
        return loaded.copy(
            customerInfo = loaded.customerInfo.copy(
                shippingCountryInfo = addressCountryInfo,
                userEmail = loaded.latestOrderInfo.email
            ),
            bankAccountInfo = loaded.bankAccountInfo.copy(
                accountCountryInfo = accountCountryInfo
            )
        )
    }
}
