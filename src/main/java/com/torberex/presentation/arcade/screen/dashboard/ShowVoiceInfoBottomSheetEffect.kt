/*
 * Returns the voice info bottom sheet effect, always set to the voice event type, as a function
 * object.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.ArcadeVoiceType

object ShowVoiceInfoBottomSheetEffect : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ShowVoiceInfoBottomSheet(arcadeVoiceType = ArcadeVoiceType.VOICE_EVENT)
    }
}
