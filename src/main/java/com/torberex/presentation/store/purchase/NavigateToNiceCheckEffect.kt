/*
 * An effect factory that yields a NavigateToNiceCheck effect carrying the purchase purpose it was
 * built with.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.niceId.NiceCheckPurpose

internal class NavigateToNiceCheckEffect(
    private val purpose: NiceCheckPurpose.Purchase
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.NavigateToNiceCheck(purpose)
    }
}
