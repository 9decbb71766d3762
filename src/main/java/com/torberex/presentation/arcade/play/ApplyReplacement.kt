package com.torberex.presentation.arcade.play

import com.torberex.presentation.arcade.model.GuideParams

import arcade.ArcadePlay

/**
 * Moves the state to the replacement play's index and guide; every other field carries over.
 */
internal class ApplyReplacement(
    private val play: ArcadePlay,
    private val model: ArcadePlayHostViewModel
) : (ArcadePlayState) -> ArcadePlayState {

    // Falls back to empty guide params when the play has no guide or none can be built.
    override fun invoke(state: ArcadePlayState) = state.copy(
        index = play.index,
        guide = play.guide?.let { guide -> model.guideParamsFor(guide) } ?: GuideParams()
    )
}
