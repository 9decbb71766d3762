/*
 * Supplies the CompleteConsumeAlreadyOwnedItems effect through a singleton function that takes no
 * arguments.
 */
package com.torberex.presentation.billing

object CompleteConsumeAlreadyOwnedItemsEffect : () -> InAppBillingEffect {
    override fun invoke(): InAppBillingEffect {
        return InAppBillingEffect.CompleteConsumeAlreadyOwnedItems
    }
}
