/*
 * An effect factory that yields RestoreLatestOrderInfo with the latest order info from the
 * captured loaded state.
 */
package com.torberex.presentation.store.purchase

internal class RestoreLatestOrderInfoEffect(
    private val loaded: StorePurchaseState.Loaded
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.RestoreLatestOrderInfo(loaded.latestOrderInfo)
    }
}
