/*
 * Holds one overseas order's recipient name, address, bank, intermediary bank and contact details
 * for the presentation layer. Every property has a default, so an instance can be built with no
 * arguments.
 */
package com.torberex.presentation.store.model

data class OverseasOrderInfo(
    val orderId: Int = -1,
    val userId : Long= -1,
    val addressCountryId: Int= -1,
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val region: String = "",
    val city: String = "",
    val address: String = "",
    val zip: String = "",
    val mediarybankInfoEntities: List<MediaryBankInfo> = listOf(),
    val swiftCode: String = "",
    val bankName: String = "",
    val bankAddress: String = "",
    val accountNumber: String = "",
    val accountCountryId: Int = -1,
    val phone: String = "",
    val email: String = "",
)
