/*
 * Maps a PointOrderResponse to an AlipayOrder, typed as the general PointOrder so that
 * PointOrderResponseMapper can select it by billing code.
 */
package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.domain.model.point.AlipayOrder
import com.torberex.domain.model.point.PointOrder

object AlipayOrderResponseMapper : Mapper<PointOrderResponse, PointOrder> {
    /**
     * The response's points field goes into point, and a null alipayQueryString becomes an empty
     * string instead of failing.
     */
    override fun mapDomain(input: PointOrderResponse): PointOrder =
        AlipayOrder(
            id = input.id,
            userId = input.userId,
            billing = input.billing,
            amount = input.amount,
            point = input.points,
            currencyCode = input.currencyCode,
            alipayQueryString = input.alipayQueryString ?: ""
        )

}
