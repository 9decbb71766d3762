/*
 * User actions from the leave-service screen: the leave click, reason and password edits, and a
 * reason picked by id.
 */
package com.torberex.presentation.setting.screen.leaveservice

import com.torberex.core.mvi.ViewIntent

sealed interface LeaveServiceIntent: ViewIntent {
    data object OnClickLeaveService : LeaveServiceIntent

    @JvmInline
    value class OnChangedReason(val reason: String) : LeaveServiceIntent

    @JvmInline
    value class OnChangedPassword(val password: String) : LeaveServiceIntent

    @JvmInline
    value class OnClickReason(val id: Int) : LeaveServiceIntent

}
