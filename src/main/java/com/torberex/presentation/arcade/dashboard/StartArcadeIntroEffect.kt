/*
 * A stateless singleton whose every call yields the arcade intro effect.
 */
package com.torberex.presentation.arcade.dashboard

internal object StartArcadeIntroEffect : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ArcadeIntroEffect
    }
}
