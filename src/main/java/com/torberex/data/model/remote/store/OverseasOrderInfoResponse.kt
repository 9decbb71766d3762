/*
 * Holds the overseas delivery address, contact details and bank-transfer account for one store
 * order, read from JSON whose snake_case keys each map onto a camelCase property by @SerialName.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still works when a key is missing. Absent ids become
 * -1, absent text becomes "", and an absent bank list becomes empty. A missing key therefore reads
 * the same as an explicit -1 or "".
 */
@Serializable
data class OverseasOrderInfoResponse(
    @SerialName("product_order_id") val orderId: Int = -1,
    @SerialName("user_id") val userId: Long = -1L,
    @SerialName("address_country_id") val addressCountryId: Int = -1,
    @SerialName("first_name") val firstName: String = "",
    @SerialName("middle_name") val middleName: String = "",
    @SerialName("last_name") val lastName: String = "",
    @SerialName("region") val region: String = "",
    @SerialName("city") val city: String = "",
    @SerialName("address") val address: String = "",
    @SerialName("zip") val zip: String = "",
    @SerialName("brokerage_overseas_bank_list") val mediaryBankInfoList: List<MediaryBankInfoResponse> = emptyList(),
    @SerialName("swift_code") val swiftCode: String = "",
    @SerialName("bank_name") val bankName: String = "",
    @SerialName("bank_address") val bankAddress: String = "",
    @SerialName("account_number") val accountNumber: String = "",
    @SerialName("account_country_id") val accountCountryId: Int = -1,
    @SerialName("phone") val phone: String = "",
    @SerialName("email") val email: String = ""
) : DataModel
