/*
 * Supplies the voice-event navigation effect as a no-argument function object.
 */
package com.torberex.presentation.arcade.screen.dashboard

object NavToVoiceEventEffect : () -> ArcadeDashboardEffect {
    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NavToVoiceEvent
    }
}
