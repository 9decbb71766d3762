/*
 * Tells the view that an objection was submitted for the card with cardId.
 */
package com.torberex.presentation.arcade.screen.objection

import com.torberex.core.mvi.ViewEffect

sealed interface ArcadeCardObjectionEffect: ViewEffect {
    @JvmInline
    value class SubmitComplete(val cardId: Long): ArcadeCardObjectionEffect
}
