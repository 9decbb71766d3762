/*
 * Declares the reject-reason screen's one-shot effects, and RejectCompleted signals a finished
 * rejection.
 */
package com.torberex.presentation.pro.reject

import com.torberex.core.mvi.ViewEffect

internal sealed interface RejectReasonInputEffect : ViewEffect {
    data object RejectCompleted : RejectReasonInputEffect
}
