/*
 * One-shot signals the billing view model sends the screen after consuming already-owned items or
 * after finishing.
 */
package com.torberex.presentation.billing

import com.torberex.core.mvi.ViewEffect

sealed interface InAppBillingEffect : ViewEffect {
    data object CompleteConsumeAlreadyOwnedItems : InAppBillingEffect
    data object Complete : InAppBillingEffect
}
