/*
 * Lists the one-off side effects the store item detail screen emits: navigation targets, a share
 * payload and two alerts.
 */
package com.torberex.presentation.store.detail

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.store.purchase.model.PurchaseBundle

interface StoreItemDetailEffect : ViewEffect {
    data object NavigateToIdentityVerification : StoreItemDetailEffect
    /**
     * Each inline value class wraps exactly one payload, which is all the effect carries.
     */
    @JvmInline
    value class NavigateToStorePurchase(val value: PurchaseBundle) : StoreItemDetailEffect
    @JvmInline
    value class Share(val value: String) : StoreItemDetailEffect
    data object AlreadyParticipatedEventAlert : StoreItemDetailEffect
    data object NotEnoughPointsAlert : StoreItemDetailEffect
}
