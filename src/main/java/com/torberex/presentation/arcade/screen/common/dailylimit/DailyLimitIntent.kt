/*
 * Lists the user actions the daily limit view model handles; refresh is the only one.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import com.torberex.core.mvi.ViewIntent

sealed interface DailyLimitIntent : ViewIntent {

    data object OnClickRefresh : DailyLimitIntent
}
