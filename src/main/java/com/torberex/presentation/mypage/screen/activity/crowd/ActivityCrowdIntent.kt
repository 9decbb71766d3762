/*
 * The screen has one intent, SetUp, which the fragment sends on creation.
 */
package com.torberex.presentation.mypage.screen.activity.crowd

import com.torberex.core.mvi.ViewIntent

sealed interface ActivityCrowdIntent : ViewIntent {
    object SetUp : ActivityCrowdIntent
}
