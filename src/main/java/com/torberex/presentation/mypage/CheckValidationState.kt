/*
 * Turns the captured member state's validation result into a Validation effect when invoked.
 */
package com.torberex.presentation.mypage

class CheckValidationState(
    private val currentState: ArcadeHistoryFilterState.Member
) : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.Validation(currentState.validationResult())
}
