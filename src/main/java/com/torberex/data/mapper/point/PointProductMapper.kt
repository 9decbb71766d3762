/*
 * Converts a PointProductResponse into a PointProduct. pointId becomes id, points becomes point
 * and productName becomes name, while price and both currency fields copy over unchanged.
 */
package com.torberex.data.mapper.point

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.point.PointProductResponse
import com.torberex.domain.model.point.PointProduct

object PointProductMapper : Mapper<PointProductResponse, PointProduct> {
    override fun mapDomain(input: PointProductResponse): PointProduct =
        PointProduct(
            id = input.pointId,
            point = input.points,
            price = input.price,
            name = input.productName,
            currencyCode = input.currencyCode,
            currencySign = input.currencySign
        )

}
