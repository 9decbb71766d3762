/*
 * Produces a state transition that replaces whatever state came before with a new Loaded state
 * holding the given point products.
 */
package com.torberex.presentation.billing

import com.torberex.domain.model.point.PointProductEntity

/**
 * Updates state to Loaded with products.
 */
class ProductsLoadedState(private val pointProducts: List<PointProductEntity>) :
    (InAppBillingState) -> InAppBillingState {
    override fun invoke(state: InAppBillingState): InAppBillingState {
        // Other Loaded fields, such as isBillingManagerInitialized, take their constructor
        // defaults rather than the previous state's values.
        return InAppBillingState.Loaded(pointProducts)
    }
}
