/*
 * Turns the view model's dashboard result and event bus into screen state and effects.
 * collectDashboardState pairs each result with the current signal and maps Loading, Success and
 * Error to states, while collectEvents triggers a refresh for selected bus events.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.arcade.model.dashboard.toUiModel
import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun ArcadeDashboardViewModel.collectDashboardState() {
    // Only the result is compared, so a signal change alone emits nothing, and each result is
    // handled with the signal current when it arrived.
    arcadeDashboardInfoResult.combine(getSignalState()) { result, signal -> result to signal }
        .distinctUntilChangedBy { it.first }
        .collect { (result, signal) ->
            when (result) {
                is ApiResult.Loading -> {
                    // On refresh the shown content stays and is only flagged as pull-to-refresh,
                    // and a state that is not Success is left as it is.
                    if (signal == BaseViewModel.SignalState.REFRESH) {
                        val currentState = state.value
                        if (currentState is ArcadeDashboardState.Success) {
                            setState { currentState.copy(isPullToRefresh = true) }
                        }
                    } else {
                        setState { ArcadeDashboardState.Loading }
                    }
                }

                is ApiResult.Success -> {
                    val (arcadeDashboardInfoEntity, showArcadeNotice) = result.data
                    val arcadeDashboardInfo = arcadeDashboardInfoEntity.toUiModel()
                    setState { ArcadeDashboardState.Success(arcadeDashboardInfo = arcadeDashboardInfo) }
                    // Skipped on refresh, so pulling to refresh does not raise the notice.
                    if (showArcadeNotice && signal != BaseViewModel.SignalState.REFRESH) {
                        setEffect { ArcadeDashboardEffect.ShowArcadeNotice }
                    }
                }

                is ApiResult.Error -> {
                    setState { ArcadeDashboardState.Error }
                }
            }
        }
}

/**
 * Auth, participation, profile image and abuser events refresh the dashboard, and all other events
 * are ignored.
 */
internal suspend fun ArcadeDashboardViewModel.collectEvents() {
    eventBus.collect { event ->
        when (event) {
            is Event.Auth,
            is Event.Arcade.ArcadeParticipationCompleted,
            is Event.UserInfo.ProfileImageChanged,
            is Event.Arcade.IsAbuser -> {
                onRefresh()
            }

            else -> {}
        }
    }
}
