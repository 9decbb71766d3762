/*
 * Chooses the order mapper for a PointOrderResponse from a billing code string and returns a
 * GoogleOrder, AlipayOrder or WeChatPayOrder as a PointOrder.
 */
package com.torberex.data.mapper.point

import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.PointOrder

/**
 * It does not implement Mapper, because it needs the billing code as a second input.
 */
internal object PointOrderResponseMapper {

    /**
     * billingType must equal the code of Google, Alipay or WeChat in BillingType. Any other string
     * throws IllegalArgumentException.
     */
    fun mapDomain(billingType: String, response: PointOrderResponse): PointOrder {
        return when (billingType) {
            BillingType.Google.code -> GoogleOrderResponseMapper.mapDomain(response)
            BillingType.Alipay.code -> AlipayOrderResponseMapper.mapDomain(response)
            BillingType.WeChat.code -> WechatOrderResponseMapper.mapDomain(response)
            else -> throw IllegalArgumentException("Illegal billingType code!")
        }
    }

}
