/*
 * Actions the badge screen sends its view model: initial setup and requirement-button taps.
 */
package com.torberex.presentation.mypage.screen.activity.badge

import com.torberex.core.mvi.ViewIntent

interface ActivityBadgeIntent: ViewIntent {

    object SetUp: ActivityBadgeIntent

    object BadgeRequirementClicked: ActivityBadgeIntent
}
