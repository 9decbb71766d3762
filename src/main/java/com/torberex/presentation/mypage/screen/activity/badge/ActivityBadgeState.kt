/*
 * States of the badge screen: still loading, or loaded with the list of badges to show.
 */
package com.torberex.presentation.mypage.screen.activity.badge

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.user.ActivityBadgeUiModel

sealed interface ActivityBadgeState : ViewState {

    /**
     * Derived from the type, so only Loading reports true.
     */
    val isLoading: Boolean
        get() = this is Loading

    object Loading: ActivityBadgeState

    data class Loaded(
        val badgeList: List<ActivityBadgeUiModel> = emptyList(),
    ): ActivityBadgeState
}
