/*
 * Models the screen's three states. Loading and Error carry no data, while Success groups five
 * per-section UI states, each defaulting to its no-argument constructor, so Success() builds a
 * fully default screen.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.mvi.ViewState

sealed interface NotificationSettingsState : ViewState {

    data object Loading : NotificationSettingsState

    data class Success(
        val liteRequestUiState: LiteRequestUiState = LiteRequestUiState(),
        val proUiState: ProUiState = ProUiState(),
        val personalUiState: PersonalUiState = PersonalUiState(),
        val eventUiState: EventUiState = EventUiState(),
        val pushUiState: PushUiState = PushUiState()
    ) : NotificationSettingsState

    data object Error : NotificationSettingsState
}
