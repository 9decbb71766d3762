/*
 * Converts between the GoogleConsumable domain model and ConsumableEntity in both directions. The
 * outgoing mapping stamps BillingType.Google.code into billingType, and the incoming mapping
 * refuses any other code.
 */
package com.torberex.data.model.local

import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.GoogleConsumable

fun GoogleConsumable.toExternalModel() = ConsumableEntity(
    orderId = this.orderId,
    userId = this.userId,
    billingType = BillingType.Google.code,
    currencyCode = this.currencyCode,
    googleOrderId = this.googleOrderId,
    token = this.token,
    signature = this.signature,
    product = this.product,
    purchaseTime = this.purchaseTime,
    purchaseState = this.purchaseState,
    packageName = this.packageName,
)

fun ConsumableEntity.toDomain(): GoogleConsumable {
    // Throws IllegalArgumentException for any entity whose billingType differs from Google's code.
    if (billingType != BillingType.Google.code) throw IllegalArgumentException("not supported billing type")
    return GoogleConsumable(
        orderId = this.orderId,
        token = this.token,
        signature = this.signature,
        packageName = this.packageName,
        userId = this.userId,
        googleOrderId = this.googleOrderId,
        currencyCode = this.currencyCode,
        product = this.product,
        purchaseTime = this.purchaseTime,
        purchaseState = this.purchaseState,
        originJson = this.originJson,
        developerPayload = this.developerPayload,
    )
}
