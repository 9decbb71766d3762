/*
 * Holds the outcome of one purchase flow: a success carrying its consumable, a cancellation by the
 * user, or a generic error.
 */
package com.torberex.presentation.billing.client

import com.torberex.domain.model.point.Consumable

sealed interface PurchaseResult {
    @JvmInline
    value class Success(val consumable: Consumable) : PurchaseResult
    data object UserCancelled : PurchaseResult
    data object Error : PurchaseResult
}
