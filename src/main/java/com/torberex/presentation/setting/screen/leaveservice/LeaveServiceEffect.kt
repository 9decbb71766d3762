/*
 * One-off effects for the leave-service screen; Restart carries no data.
 */
package com.torberex.presentation.setting.screen.leaveservice

import com.torberex.core.mvi.ViewEffect

interface LeaveServiceEffect : ViewEffect {

    data object Restart : LeaveServiceEffect

}
