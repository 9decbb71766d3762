/*
 * Callback that first starts the rating flow on the host activity and then runs the supplied
 * back-to-store navigation lambda, in that order.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.util.launchRatingFlow

class NavBackToStoreAction(
    private val fragment: StorePurchaseFragment,
    private val onNavBackToStore: () -> Unit
) : () -> Unit {
    override fun invoke() {
        launchRatingFlow(fragment.requireActivity())
        onNavBackToStore()
    }
}
