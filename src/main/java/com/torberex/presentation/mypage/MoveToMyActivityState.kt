/*
 * Wraps the captured member state's activity target in a MyActivity effect on each call.
 */
package com.torberex.presentation.mypage

class MoveToMyActivityState(
    private val currentState: ArcadeHistoryFilterState.Member
) : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.MyActivity(currentState.myActivityTarget())
}
