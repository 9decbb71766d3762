/*
 * Holds an order's points, quantity, recipient contact and address, and overseas bank account
 * details as a kotlinx.serialization model whose snake_case JSON keys are mapped to Kotlin
 * property names through SerialName.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except mediaryBankInfos defaults to null, so its key may be left out when
 * decoding; the bank list has no default, so input without brokerage_overseas_bank_list fails to
 * decode.
 */
@Serializable
data class OrderInfoPayload(
    val points: Int? = null,
    @SerialName("first_name") val firstName: String? = null,
    val phone: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val region: String? = null,
    @SerialName("country_id") val countryId: Int? = null,
    val quantity: Int? = null,
    @SerialName("swift_code") val swiftCode: String? = null,
    @SerialName("account_num") val accountNum: String? = null,
    @SerialName("account_country_id") val accountCountryId: Int? = null,
    val address: String? = null,
    @SerialName("overseas_bank_name") val overseasBankName: String? = null,
    @SerialName("overseas_bank_address") val overseasBankAddress: String? = null,
    @SerialName("invoice_signed_at") val invoiceSignedAt: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    @SerialName("brokerage_overseas_bank_list") val mediaryBankInfos: List<MediaryBankInfoPayload>,
)
