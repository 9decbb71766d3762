/*
 * Closed set of dashboard actions sent as ViewIntent values; because the interface is sealed, a
 * when over it can be exhaustive.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.ArcadeVoiceType
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

sealed interface ArcadeDashboardIntent : ViewIntent {
    /**
     * Inline value classes hold one payload, often avoiding a wrapper object at runtime.
     */
    @JvmInline
    value class OnClickVoiceInfoConfirmed(val arcadeVoiceType: ArcadeVoiceType) :
        ArcadeDashboardIntent

    @JvmInline
    value class OnClickDashboardFeed(val feed: ArcadeDashboardFeed) : ArcadeDashboardIntent

    /**
     * Payload-free actions are singleton data objects.
     */
    data object OnClickHideNoticeForDay : ArcadeDashboardIntent

    data object OnClickRefresh : ArcadeDashboardIntent

    data object OnClickToolTip : ArcadeDashboardIntent

    data object OnClickTermsLink : ArcadeDashboardIntent

    data object OnPullToRefresh : ArcadeDashboardIntent
}
