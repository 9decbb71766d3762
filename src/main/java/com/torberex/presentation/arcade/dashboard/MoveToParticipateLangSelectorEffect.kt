/*
 * Produces an effect that opens the participate language selector, passing the origin stored in
 * the loaded state's navigation.
 */
package com.torberex.presentation.arcade.dashboard

internal class MoveToParticipateLangSelectorEffect(
    private val currentState: ArcadeDashboardState.Loaded
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ParticipateLangSelectorEffect(
            currentState.navigation.participate.origin
        )
    }
}
