package com.torberex.presentation.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.presentation.billing.client.PurchaseResult

import kotlin.jvm.JvmInline

/**
 * Every action the billing view model accepts, from screen setup and the billing connection's
 * lifecycle to purchase results and product taps; each single-payload intent is an inline value
 * class.
 */
sealed interface InAppBillingIntent : ViewIntent {
    data object Setup : InAppBillingIntent
    /**
     * Carries Android framework references, so a held instance keeps that activity and lifecycle
     * owner reachable.
     */
    data class OnInitializeBillingManager(val activity: FragmentActivity, val lifecycleOwner: LifecycleOwner) : InAppBillingIntent
    data object OnCancelConnection : InAppBillingIntent
    /**
     * Used through the interface type, the value class is boxed at runtime.
     */
    @JvmInline
    value class PurchaseResultReceived(val result: PurchaseResult) : InAppBillingIntent
    @JvmInline
    value class ConsumeAlreadyOwnedItems(val consumables: List<GoogleConsumable>) : InAppBillingIntent
    @JvmInline
    value class ProductItemClicked(val product: PointProductEntity) : InAppBillingIntent
}
