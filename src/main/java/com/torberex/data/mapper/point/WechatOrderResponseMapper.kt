/*
 * Maps a WeChat Pay PointOrderResponse into a WeChatPayOrder, combining the common order fields
 * with the payment parameters carried in billingData.
 */
package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.WeChatPayOrder

object WechatOrderResponseMapper : Mapper<PointOrderResponse, PointOrder> {
    override fun mapDomain(input: PointOrderResponse): PointOrder {
        // requireNotNull throws IllegalArgumentException when billingData is null, so an order
        // without it fails here instead of yielding an order with missing payment fields.
        val billingData = requireNotNull(input.billingData)
        // Every billingData field is copied as is with no default, unlike the empty-string
        // fallback in the Alipay mapper.
        return WeChatPayOrder(
            id = input.id,
            userId = input.userId,
            billing = input.billing,
            amount = input.amount,
            point = input.points,
            currencyCode = input.currencyCode,
            appId = billingData.appId,
            mchId = billingData.mchId,
            prePayId = billingData.prePayId,
            nonceStr = billingData.nonceStr,
            timeStamp = billingData.timeStamp,
            appSign = billingData.appSign,
            returnCode = billingData.returnCode,
            returnMessage = billingData.returnMessage,
            resultCode = billingData.resultCode,
            sign = billingData.sign,
            tradeType = billingData.tradeType
        )
    }
}
