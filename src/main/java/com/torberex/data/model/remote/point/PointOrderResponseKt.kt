/*
 * Maps a decoded point order to its domain model, building a GoogleOrder only when the given
 * billing type equals the Google code and throwing IllegalArgumentException for any other type.
 */
@file:JvmName("PointOrderResponseKt")

package com.torberex.data.model.remote.point

import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.GoogleOrder
import com.torberex.domain.model.point.PointOrder

fun PointOrderResponse.toDomain(billingType: String): PointOrder {
    // The branch follows the caller's billingType argument, not the response's own billing field,
    // so a WeChat code throws even when billingData is present.
    return when (billingType) {
        BillingType.Google.code -> {
            GoogleOrder(
                id = id,
                userId = userId,
                billing = billing,
                amount = amount.toDouble(),
                point = points,
                currencyCode = currencyCode,
                name = pointProduct.productName
            )
        }
        else -> throw IllegalArgumentException("Illegal billingType code!")
    }
}
