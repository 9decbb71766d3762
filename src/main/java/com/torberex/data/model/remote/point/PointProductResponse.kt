package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import com.torberex.domain.model.point.PointProductEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every SerialName key must be present in the JSON, or decoding
 * fails.
 */
@Serializable
data class PointProductResponse(
    @SerialName("product_name")
    val productName: String,
    @SerialName("point_id")
    val pointId: Long,
    @SerialName("points")
    val points: Int,
    @SerialName("price")
    val price: Double,
    @SerialName("currency_id")
    val currencyId: Int,
    @SerialName("currency_sign")
    val currencySign: String,
    @SerialName("currency_code")
    val currencyCode: String,
) : DataModel

/**
 * currencyId is not carried into the entity.
 */
fun PointProductResponse.toDomain() =
    PointProductEntity(
        id = pointId,
        point = points,
        price = price,
        name = productName,
        currencySign = currencySign,
        currencyCode = currencyCode
    )
