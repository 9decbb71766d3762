/*
 * A shared singleton effect factory that always yields the no-op effect.
 */
package com.torberex.presentation.arcade.dashboard

internal object ProcessIntentEffect : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.NoOpEffect
    }
}
