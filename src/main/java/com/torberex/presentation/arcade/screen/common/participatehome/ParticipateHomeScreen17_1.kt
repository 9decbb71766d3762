/*
 * Routes a BeforePlay state to its mission guide, passing nativeLanguageOrigin only to the STTQC
 * guide.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

private fun ParticipateHomeScreen17_1(
    state: ParticipateHomeState,
    onNavigateToSttMissionGuide: (String) -> Unit,
    onNavigateToSpeakingMissionGuide: () -> Unit
) {
    // The cast throws ClassCastException unless the state is BeforePlay, and arcade types other
    // than STTQC and SPEAKING do nothing.
    when ((state as ParticipateHomeState.BeforePlay).arcadeType) {
        ArcadeType.STTQC -> {
            val nativeCountry =
                state.nativeLanguageOrigin
            onNavigateToSttMissionGuide(nativeCountry)
        }
        ArcadeType.SPEAKING -> {
            onNavigateToSpeakingMissionGuide()
        }
        else -> {}
    }
}
