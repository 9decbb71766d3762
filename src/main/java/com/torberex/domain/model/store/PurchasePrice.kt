/*
 * Purchase cost in points, giving a total and a shipping cost.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class PurchasePrice(
    val totalByPoint: Int,
    val shippingCostByPoint: Int,
) : DomainModel
