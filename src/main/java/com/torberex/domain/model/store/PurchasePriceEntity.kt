/*
 * Holds a point total and a shipping cost in points as plain Int values.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class PurchasePriceEntity(
    val totalByPoint: Int,
    val shippingCostByPoint: Int
) : DomainModel
