/*
 * Supplies the None effect, standing for no action, on every call.
 */
package com.torberex.presentation.mypage

data object ProcessIntentNone : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect = ArcadeHistoryFilterEffect.None
}
