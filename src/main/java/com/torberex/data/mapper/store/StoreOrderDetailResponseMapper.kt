/*
 * Builds a StoreOrderDetail from an order response. The product goes through
 * StoreItemResponseMapper, and the payment date string becomes a timestamp through
 * ResponseDateUtils.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StoreOrderDetailResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.StoreOrderDetail
import com.torberex.domain.model.store.StoreOrderStatus

object StoreOrderDetailResponseMapper : Mapper<StoreOrderDetailResponse, StoreOrderDetail> {
    override fun mapDomain(input: StoreOrderDetailResponse): StoreOrderDetail {
        return with(input) {
            // Argument order must follow the constructor. A missing option gives an empty option
            // name. A status code that matches no StoreOrderStatus gives Undefined, and if two
            // entries share a code, the first one declared wins.
            StoreOrderDetail(
                orderId,
                StoreItemResponseMapper.mapDomain(product),
                orderCode,
                ResponseDateUtils.run { paymentDateStr.toTimestamp() },
                option?.name ?: "",
                expressCompanyName,
                expressTrackingNumber,
                quantity,
                points,
                StoreOrderStatus.values().firstOrNull {it.code == status} ?: StoreOrderStatus.Undefined,
                customerName,
                customerPhoneNumber,
                customerEmail,
                customerCashOutId,
                customerCountryName,
                customerZipCode,
                customerAddress,
                customerMemo
            )
        }
    }
}
