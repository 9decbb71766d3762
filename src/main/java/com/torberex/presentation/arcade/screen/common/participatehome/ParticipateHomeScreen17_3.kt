/*
 * Sends an AfterPlay state to the history screen for its arcade type, either STTQC or SPEAKING.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

private fun ParticipateHomeScreen17_3(
    state: ParticipateHomeState,
    onNavigateToSttQcHistory: () -> Unit,
    onNavigateToSpeakingHistory: () -> Unit
) {
    // States other than AfterPlay throw on the cast, and other arcade types are ignored.
    when ((state as ParticipateHomeState.AfterPlay).arcadeType) {
        ArcadeType.STTQC -> {
            onNavigateToSttQcHistory()
        }
        ArcadeType.SPEAKING -> {
            onNavigateToSpeakingHistory()
        }
        else -> {}
    }
}
