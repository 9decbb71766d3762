/*
 * Returns the same fixed MenuInvalidated effect on every call, without state.
 */
package com.torberex.presentation.mypage

data object InvalidateMenuDefault : () -> ArcadeHistoryFilterEffect {
    override fun invoke(): ArcadeHistoryFilterEffect =
        ArcadeHistoryFilterEffect.MenuInvalidated
}
