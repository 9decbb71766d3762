/*
 * Replaces only the bank account's country in the captured Loaded snapshot; the shipping country
 * and every other field keep their values.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity

internal class AccountCountryStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val country: CountryInfoEntity
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * The result is built from the snapshot given at construction, and currentState is not read.
     */
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            bankAccountInfo = loaded.bankAccountInfo.copy(accountCountryInfo = country)
        )
    }
}
