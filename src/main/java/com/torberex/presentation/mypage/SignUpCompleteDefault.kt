/*
 * Supplies the fixed SignUpComplete effect on every call, with no inputs.
 */
package com.torberex.presentation.mypage

data object SignUpCompleteDefault : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.SignUpComplete
}
