/*
 * Supplies the fixed ProfileClicked effect on every call, with no inputs.
 */
package com.torberex.presentation.mypage

data object ProfileLayoutClickDefault : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.ProfileClicked
}
