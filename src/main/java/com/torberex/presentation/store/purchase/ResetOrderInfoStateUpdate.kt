/*
 * Builds the reset purchase state from the captured loaded snapshot, not from the incoming state
 * s. The shipping country and the account country both become countryInfo, which may be null, and
 * the email comes from the user.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.user.UserEntity

class ResetOrderInfoStateUpdate(
    private val loaded: StorePurchaseState.Loaded,
    private val countryInfo: CountryInfoEntity?,
    private val userInfo: UserEntity.MeEntity
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(s: StorePurchaseState) = loaded.copy(
        customerInfo = loaded.customerInfo.copy(
            shippingCountryInfo = countryInfo,
            userEmail = userInfo.email,
        ),
        bankAccountInfo = loaded.bankAccountInfo.copy(
            accountCountryInfo = countryInfo
        )
    )
}
