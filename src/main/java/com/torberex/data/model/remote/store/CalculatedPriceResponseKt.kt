/*
 * Copies the decoded goods total and shipping cost unchanged into the domain entity's point-named
 * fields.
 */
@file:JvmName("CalculatedPriceResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.PurchasePriceEntity

fun CalculatedPriceResponse.toDomain(): PurchasePriceEntity = PurchasePriceEntity(
    totalByPoint = totalPrice,
    shippingCostByPoint = shippingCost
)
