/*
 * Declares the screen's one-off view effects, here a submit-completed signal.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.core.mvi.ViewEffect

sealed interface StoreInquiryEffect : ViewEffect {
    data object SubmitCompleted : StoreInquiryEffect
}
