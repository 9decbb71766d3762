/*
 * Opens the country selector from the account info section, passing the loaded bank account's
 * country id, or -1 when none is set.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption

internal class AccountCountrySelectorClick(
    private val fragment: StorePurchaseFragment,
    private val uiState: StorePurchaseState
) : () -> Unit {

    override fun invoke() {
        // Reads the uiState captured at construction, not at click time; it must be
        // StorePurchaseState.Loaded, or the cast throws ClassCastException.
        fragment
            .deepLink(
                DeepLink.CountrySelector(
                    from = FromType.StoreAccountInfo,
                    countryId = (uiState as StorePurchaseState.Loaded)
                        .bankAccountInfo
                        .accountCountryInfo
                        ?.countryId
                        ?: -1
                ),
                moveInOutOption
            )
    }
}
