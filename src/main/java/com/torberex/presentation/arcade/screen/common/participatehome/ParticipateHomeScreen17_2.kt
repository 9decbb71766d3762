/*
 * Routes an AfterPlay state to its mission guide: STTQC gets nativeLanguageOrigin and SPEAKING
 * gets no argument.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

private fun ParticipateHomeScreen17_2(
    state: ParticipateHomeState,
    onNavigateToSttMissionGuide: (String) -> Unit,
    onNavigateToSpeakingMissionGuide: () -> Unit
) {
    // Any state other than AfterPlay makes the cast throw, and other arcade types fall through to
    // no action.
    when ((state as ParticipateHomeState.AfterPlay).arcadeType){
        ArcadeType.STTQC -> {
            val nativeCountry = state
                .nativeLanguageOrigin
            onNavigateToSttMissionGuide(nativeCountry)
        }
        ArcadeType.SPEAKING -> {
            onNavigateToSpeakingMissionGuide()
        }
        else -> {}
    }
}
