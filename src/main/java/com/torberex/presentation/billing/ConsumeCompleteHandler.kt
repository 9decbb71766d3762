/*
 * Reacts to a finished consume by emitting the consume-complete effect through the view model; the
 * None argument carries no data.
 */
package com.torberex.presentation.billing

import com.torberex.domain.model.None

/**
 * Handles the onComplete callback of consume.
 */
class ConsumeCompleteHandler(
    private val viewModel: InAppBillingViewModel
) : (None) -> Unit {
    override fun invoke(none: None) {
        viewModel.setEffect(ConsumeCompleteEffectProvider)
    }
}
