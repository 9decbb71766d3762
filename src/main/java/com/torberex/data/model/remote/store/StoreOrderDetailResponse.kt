package com.torberex.data.model.remote.store

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.model.store.StoreOrderStatus

/**
 * A missing option or option name gives an empty itemExtra. Status codes matching no
 * StoreOrderStatus entry become Undefined, so new server values don't fail the mapping.
 */
fun StoreOrderDetailResponse.toDomain() = StoreOrderDetailEntity(
    orderId = orderId,
    item = product.toDomain(),
    orderCode = orderCode,
    paymentDateMills = ResponseDateUtils.toTimestamp(paymentDateStr),
    itemExtra = option?.name.orEmpty(),
    expressCompanyName = expressCompanyName,
    expressTrackingNumber = expressTrackingNumber,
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
