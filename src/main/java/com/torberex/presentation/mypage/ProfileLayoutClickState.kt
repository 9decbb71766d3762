/*
 * Builds a Profile effect from the profile target of the captured state.
 */
package com.torberex.presentation.mypage

class ProfileLayoutClickState(
    private val currentState: ArcadeHistoryFilterState
) : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect {
        // The cast needs a Member state and throws ClassCastException for any other variant.
        return ArcadeHistoryFilterEffect.Profile(
            (currentState as ArcadeHistoryFilterState.Member).profileTarget()
        )
    }
}
