/*
 * Wraps the card given at construction in a Replace effect; each invocation returns a new effect
 * for that same card.
 */
package com.torberex.presentation.arcade.play

import com.torberex.presentation.arcade.model.ArcadeCardUiModel

class ReplaceCardEffect(
    private val card: ArcadeCardUiModel,
) : () -> ArcadePlayEffect {
    override fun invoke(): ArcadePlayEffect = ArcadePlayEffect.Replace(card)
}
