/*
 * Notification screen state for the event toggle, off by default.
 */
package com.torberex.presentation.setting.screen.notification

data class EventUiState(
    val enableEvent: Boolean = false
)
