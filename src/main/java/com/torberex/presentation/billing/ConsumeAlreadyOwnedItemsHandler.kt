package com.torberex.presentation.billing

import com.torberex.domain.model.point.GoogleConsumable

/**
 * Handles already owned items reported by the billing manager.
 */
class ConsumeAlreadyOwnedItemsHandler(
    private val viewModel: InAppBillingViewModel
) : (List<GoogleConsumable>) -> Unit {
    override fun invoke(consumables: List<GoogleConsumable>) {
        // Forwards the list unchanged, even when empty, as one intent.
        viewModel.dispatch(InAppBillingIntent.ConsumeAlreadyOwnedItems(consumables))
    }
}
