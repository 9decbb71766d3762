/*
 * Builds speaking mission navigation from the view model's current feed card id, read when
 * invoked.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal class SpeakingMissionEffect(private val viewModel: ArcadeDashboardViewModel) :
    () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NavToSpeakingMission(viewModel.currentFeedCardId)
    }

}
