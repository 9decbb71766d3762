/*
 * Click callback that opens the user country selector with the store-user origin and the shipping
 * country chosen so far.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.FromType

internal class NavigateToShippingCountrySelector(
    private val onNavigateToUserCountrySelector: (FromType, Int) -> Unit,
    private val uiState: StorePurchaseState,
) : () -> Unit {
    override fun invoke() {
        // The state must be Loaded when this runs; any other state makes the cast throw
        // ClassCastException.
        val customer = (uiState as StorePurchaseState.Loaded).customerInfo
        // If no shipping country is set yet, -1 is passed as the id.
        onNavigateToUserCountrySelector(
            FromType.StoreUserInfo,
            customer.shippingCountryInfo?.countryId ?: -1
        )
    }
}
