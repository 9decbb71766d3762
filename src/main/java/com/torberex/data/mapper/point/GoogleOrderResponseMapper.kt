package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.domain.model.point.GoogleOrder
import com.torberex.domain.model.point.PointOrder

/**
 * The productId is taken from the point product's name, not an id field; nothing here gets a
 * default.
 */
object GoogleOrderResponseMapper : Mapper<PointOrderResponse, PointOrder> {
    override fun mapDomain(input: PointOrderResponse): PointOrder =
        GoogleOrder(
            id = input.id,
            userId = input.userId,
            billing = input.billing,
            amount = input.amount,
            points = input.points,
            currencyCode = input.currencyCode,
            productId = input.pointProduct.productName
        )

}
