/*
 * Groups three tax-info text fields, each defaulting to an empty string.
 */
package com.torberex.presentation.store.purchase

data class TaxInfoState(
    val name: String = "",
    val firstSocialSecurityNumber: String = "",
    val lastSocialSecurityNumber: String = ""
)
