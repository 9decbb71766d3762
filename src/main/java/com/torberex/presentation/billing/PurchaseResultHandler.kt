/*
 * Wraps each purchase result it receives in a PurchaseResultReceived intent and dispatches it to
 * the view model; no handling happens here.
 */
package com.torberex.presentation.billing

import com.torberex.presentation.billing.client.PurchaseResult

/**
 * Handles purchase result from the billing manager.
 */
class PurchaseResultHandler(
    private val viewModel: InAppBillingViewModel
) : (PurchaseResult) -> Unit {
    override fun invoke(result: PurchaseResult) {
        viewModel.dispatch(InAppBillingIntent.PurchaseResultReceived(result))
    }
}
