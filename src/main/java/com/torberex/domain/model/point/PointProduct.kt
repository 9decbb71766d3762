package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel

/**
 * Pairs an Int point count with a Double price and its currency code and sign.
 */
data class PointProduct(
    val id: Long,
    val point: Int,
    val price: Double,
    val name: String,
    val currencyCode: String,
    val currencySign: String,
) : DomainModel
