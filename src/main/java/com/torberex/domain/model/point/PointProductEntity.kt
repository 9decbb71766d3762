/*
 * A point product: its point count and price with currency code and sign.
 */
package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel

data class PointProductEntity(
    val id: Long,
    val point: Int,
    val price: Double,
    val name: String,
    val currencyCode: String,
    val currencySign: String
) : DomainModel
