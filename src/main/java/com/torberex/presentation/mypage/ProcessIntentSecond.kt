/*
 * Supplies the fixed IntentSecond effect on every call, with no inputs.
 */
package com.torberex.presentation.mypage

data object ProcessIntentSecond : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.IntentSecond
}
