/*
 * Returns the same fixed Validated effect on every call, capturing no state.
 */
package com.torberex.presentation.mypage

data object CheckValidationDefault : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect = ArcadeHistoryFilterEffect.Validated
}
