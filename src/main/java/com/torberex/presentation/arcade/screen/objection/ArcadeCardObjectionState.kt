package com.torberex.presentation.arcade.screen.objection

import com.torberex.core.mvi.ViewState

/**
 * Objection submission state
 */
data class ArcadeCardObjectionState(
    val cardId: Long = -1L,
    val reasonId: Long = -1L,
    val reason: String = ""
) : ViewState
