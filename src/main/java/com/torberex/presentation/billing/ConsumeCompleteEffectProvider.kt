package com.torberex.presentation.billing

object ConsumeCompleteEffectProvider : () -> InAppBillingEffect {
    override fun invoke(): InAppBillingEffect {
        // A finished consume ends the purchase; the effect carries no payload.
        return InAppBillingEffect.Complete
    }
}
