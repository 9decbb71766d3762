/*
 * Maps a domain order-detail entity to the presentation StoreOrderDetail by copying each field
 * under the same name. The JvmName annotation fixes the Java-facing class name for this top-level
 * function.
 */
@file:JvmName("StoreOrderDetailKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreOrderDetailEntity

/**
 * Only product is converted, through its own toUiModel; every other value passes through
 * unchanged, including the domain Timestamp and StoreOrderStatus.
 */
fun StoreOrderDetailEntity.toUiModel() = StoreOrderDetail(
    orderId = orderId,
    product = product.toUiModel(),
    orderNumber = orderNumber,
    orderTimestamp = orderTimestamp,
    optionName = optionName,
    expressCompany = expressCompany,
    expressNumber = expressNumber,
    quantity = quantity,
    points = points,
    status = status,
    customerName = customerName,
    customerPhoneNumber = customerPhoneNumber,
    customerEmail = customerEmail,
    customerCashOutId = customerCashOutId,
    customerCountryName = customerCountryName,
    customerZipCode = customerZipCode,
    customerAddress = customerAddress,
    customerMemo = customerMemo
)
