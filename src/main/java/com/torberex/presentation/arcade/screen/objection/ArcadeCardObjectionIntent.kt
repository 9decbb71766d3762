package com.torberex.presentation.arcade.screen.objection

import com.torberex.core.mvi.ViewIntent

/**
 * Objection submission intents
 */
sealed interface ArcadeCardObjectionIntent : ViewIntent {
    /**
     * Initialize with card and reason IDs
     */
    data class Setup(val cardId: Long, val reasonId: Long) : ArcadeCardObjectionIntent

    /**
     * User changed objection reason
     */
    @JvmInline
    value class ReasonChanged(val reason: String) : ArcadeCardObjectionIntent

    /**
     * Submit objection clicked
     */
    data object SubmitClicked : ArcadeCardObjectionIntent
}
