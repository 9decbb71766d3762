/*
 * Immutable purchase-screen state holding buyer contact details, shipping and memo flags,
 * destination country and identification results.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity

data class CustomerInfoState(
    val isShipping: Boolean = false,
    val visibleMemo: Boolean = false,
    val shippingCountryInfo: CountryInfoEntity? = null,
    val userEmail: String = "",
    val userPhoneNumber: String = "",
    val identifiedUserName: String = "",
    val identifiedPhoneNumber: String = "",
) {
    /**
     * True only when both identified name and phone are non-empty, so the empty defaults leave it
     * false.
     */
    val isIdentified: Boolean
        get() = identifiedUserName.isNotEmpty() && identifiedPhoneNumber.isNotEmpty()
}
