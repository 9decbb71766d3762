/*
 * Supplies the fixed IntentFirst effect on every call, with no inputs.
 */
package com.torberex.presentation.mypage

data object ProcessIntentFirst : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.IntentFirst
}
