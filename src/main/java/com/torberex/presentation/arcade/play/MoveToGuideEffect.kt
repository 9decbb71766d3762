/*
 * Builds a MoveToGuide effect from the guide card of the state captured at construction, not from
 * the state at the time it is invoked.
 */
package com.torberex.presentation.arcade.play

class MoveToGuideEffect(
    private val currentState: ArcadePlayState,
) : () -> ArcadePlayEffect {
    override fun invoke(): ArcadePlayEffect {
        return ArcadePlayEffect.MoveToGuide(currentState.guideCard)
    }
}
