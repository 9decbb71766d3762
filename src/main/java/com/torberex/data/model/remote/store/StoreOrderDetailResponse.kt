package com.torberex.data.model.remote.store

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing option or option name gives an empty optionName. Status codes matching no
 * StoreOrderStatus entry become Undefined, so new server values don't fail the mapping.
 */
fun StoreOrderDetailResponse.toDomain() = StoreOrderDetailEntity(
    orderId = orderId,
    product = product.toDomain(),
    orderNumber = orderCode,
    orderTimestamp = ResponseDateUtils.toTimestamp(paymentDateStr),
    optionName = option?.name.orEmpty(),
    expressCompany = expressCompanyName,
    expressNumber = expressTrackingNumber,
    quantity = quantity,
    points = points,
    status = StoreOrderStatus.values().firstOrNull { it.code == status } ?: StoreOrderStatus.Undefined,
    customerName = customerName,
    customerPhoneNumber = customerPhoneNumber,
    customerEmail = customerEmail,
    customerCashOutId = customerCashOutId,
    customerCountryName = customerCountryName,
    customerZipCode = customerZipCode,
    customerAddress = customerAddress,
    customerMemo = customerMemo
)

/**
 * Only option has a default, so JSON that lacks any other key fails to decode, while option may be
 * absent or null. The status compare is an exact string match, so a code with different case
 * becomes Undefined.
 */
@Serializable
data class StoreOrderDetailResponse(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("product_id")
    val id: Int,
    @SerialName("order_code")
    val orderCode: String,
    val status: String,
    val price: String,
    val points: Int,
    val quantity: Int,
    val product: StoreItemResponse,
    @SerialName("payment_date")
    val paymentDateStr: String,
    val option: StoreItemOptionResponse? = null,
    @SerialName("express_company")
    val expressCompanyName: String,
    @SerialName("tracking_num")
    val expressTrackingNumber: String,
    @SerialName("name")
    val customerName: String,
    @SerialName("email")
    val customerEmail: String,
    @SerialName("cashout_id")
    val customerCashOutId: String,
    @SerialName("phone")
    val customerPhoneNumber: String,
    @SerialName("country")
    val customerCountryName: String,
    @SerialName("zip")
    val customerZipCode: String,
    @SerialName("address")
    val customerAddress: String,
    @SerialName("memo")
    val customerMemo: String,
) : DataModel
