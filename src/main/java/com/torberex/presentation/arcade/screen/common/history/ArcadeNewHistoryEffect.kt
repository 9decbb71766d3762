/*
 * Declares the one view effect of the history screen, which asks for the feedback-reason dialog.
 */
package com.torberex.presentation.arcade.screen.common.history

import com.torberex.core.mvi.ViewEffect

interface ArcadeNewHistoryEffect : ViewEffect {
    data object ShowFeedbackReasonDialog : ArcadeNewHistoryEffect
}
