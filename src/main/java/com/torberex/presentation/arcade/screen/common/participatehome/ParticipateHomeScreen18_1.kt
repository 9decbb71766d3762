/*
 * Builds the participate click handler, which reads leftTime and uiState when clicked rather than
 * when built. With no time left it dispatches OnClickParticipate to the view model; otherwise it
 * opens the STT mission guide with the user's nativeLanguageOrigin.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State

internal fun ParticipateHomeScreen18_1(
    viewModel: ParticipateHomeViewModel,
    onNavigateToSttMissionGuide: (String) -> Unit,
    leftTime: MutableLongState,
    uiState: State<ParticipateHomeState>
): () -> Unit = {
    if (leftTime.longValue <= 0) {
        viewModel.dispatch(ParticipateHomeIntent.OnClickParticipate)
    } else {
        // Only BeforePlay and AfterPlay carry a language origin, so any other state passes an
        // empty string.
        val nativeCountry = when (val state = uiState.value) {
            is ParticipateHomeState.BeforePlay -> {
                state.nativeLanguageOrigin
            }
            is ParticipateHomeState.AfterPlay -> {
                state.nativeLanguageOrigin
            }
            else -> {
                ""
            }
        }
        onNavigateToSttMissionGuide(nativeCountry)
    }
}
