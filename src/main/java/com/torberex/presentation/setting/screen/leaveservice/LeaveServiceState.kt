/*
 * Leave-service screen state, either Loading or Success; Success derives whether the typed reason
 * shows and whether leaving is allowed.
 */
package com.torberex.presentation.setting.screen.leaveservice

import com.torberex.core.mvi.ViewState

sealed interface LeaveServiceState : ViewState {
    data object Loading : LeaveServiceState

    data class Success(
        val reasonId: Int = 0,
        val password: String? = null,
        val reason: String = "",
        val isSnsUser: Boolean = false
    ) : LeaveServiceState {
        /**
         * The typed reason shows and is validated just when reasonId is 4.
         */
        val visibleInputReason: Boolean
            get() = reasonId == 4

        private val hasReason: Boolean
            get() = !visibleInputReason || (reason.length <= 200 && reason.isNotBlank())

        /**
         * Non-SNS users also need a non-blank password; e.g. reasonId 4 with a 201-character
         * reason disables it for everyone.
         */
        val enableLeaveService: Boolean
            get() = if (isSnsUser) {
                hasReason
            } else {
                !password.isNullOrBlank() && hasReason
            }
    }

}
