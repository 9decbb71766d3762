/*
 * Sets a new shipping country and copies it into the bank account country too, so the two stay the
 * same until AccountCountryStateReducer changes the account country on its own.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity

internal class ShippingCountryStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val country: CountryInfoEntity
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        // Both copies start from the captured snapshot, so any changes made to the live state
        // after that snapshot are lost.
        return loaded.copy(
            customerInfo = loaded.customerInfo.copy(
                shippingCountryInfo = country
            ),
            bankAccountInfo = loaded.bankAccountInfo.copy(
                accountCountryInfo = country
            )
        )
    }
}
