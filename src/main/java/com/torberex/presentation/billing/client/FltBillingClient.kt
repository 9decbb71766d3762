/*
 * Defines the contract for a store billing client. It reports its billing type, connects for a set
 * of product ids, launches a purchase for an already created order and reports the outcome through
 * callbacks, and later disconnects.
 */
package com.torberex.presentation.billing.client

import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointOrder

interface FltBillingClient {
    fun getBillingType(): BillingType

    fun startConnection(productIds: List<String>)

    fun launchBillingFlow(
        order: PointOrder,
        onPurchaseResult: (PurchaseResult) -> Unit,
        onConsumeUnConsumedPurchases: (List<GoogleConsumable>) -> Unit,
    )

    fun endConnection()
}
