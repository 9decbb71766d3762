/*
 * Stateless effect factory that always yields ShowEventApplied, used after a successful Event-type
 * purchase.
 */
package com.torberex.presentation.store.purchase

object EventAppliedEffect : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.ShowEventApplied
    }
}
