/*
 * Holds no state, and each invoke builds a voice info bottom sheet effect for the speaking mission
 * type.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.ArcadeVoiceType

internal object ShowSpeakingMissionInfoEffect : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ShowVoiceInfoBottomSheet(ArcadeVoiceType.SPEAKING_MISSION)
    }

}
