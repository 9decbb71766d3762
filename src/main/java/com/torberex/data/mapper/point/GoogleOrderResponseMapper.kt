package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.domain.model.point.GoogleOrder
import com.torberex.domain.model.point.PointOrder

/**
 * The name is taken from the point product's name, not an id field; nothing here gets a
 * default.
 */
object GoogleOrderResponseMapper : Mapper<PointOrderResponse, PointOrder> {
    override fun mapDomain(input: PointOrderResponse): PointOrder =
        GoogleOrder(
            id = input.id,
            userId = input.userId,
            billing = input.billing,
            amount = input.amount,
            point = input.points,
            currencyCode = input.currencyCode,
            name = input.pointProduct.productName
        )

}
