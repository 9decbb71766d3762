/*
 * Updates the terms visibility for the given voice type and, only after that update succeeds,
 * sends the matching navigation effect.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.ArcadeVoiceType

internal suspend fun confirmVoiceInfo(
    viewModel: ArcadeDashboardViewModel,
    arcadeVoiceType: ArcadeVoiceType
) {
    // onComplete is declared on the view model, so it needs the view model as receiver
    with(viewModel) {
        // Voice types other than these two make no call and send no effect.
        when (arcadeVoiceType) {
            ArcadeVoiceType.SPEAKING_MISSION -> {
                // The effect built here reads the view model's current feed card id when it is
                // invoked, not when it is created.
                viewModel.updateSpeakingMissionTermsVisibilityUseCase(Unit).onComplete(
                    onSuccess = {
                        viewModel.setEffect(SpeakingMissionEffect(viewModel))
                    }
                )
            }

            ArcadeVoiceType.VOICE_EVENT -> {
                viewModel.updateVoiceEventTermsVisibilityUseCase(Unit).onComplete(
                    onSuccess = {
                        viewModel.setEffect { ArcadeDashboardEffect.NavToVoiceEvent }
                    }
                )
            }

            else -> Unit
        }
    }
}
