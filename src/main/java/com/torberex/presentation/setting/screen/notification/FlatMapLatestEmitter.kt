package com.torberex.presentation.setting.screen.notification

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Re-fetches the user info and the notification settings on every signal and emits the combined result.
 */
internal suspend fun FlowCollector<Any?>.emitUserInfoAndSettings(
    viewModel: NotificationSettingsViewModel,
    state: BaseViewModel.SignalState
) {
    // The user info always uses the Always cache policy. Combine emits once both flows have
    // produced a value, then again whenever either one emits.
    emitAll(
        combine(
            viewModel.getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)),
            viewModel.getUserNotificationSettingsUseCase(Unit),
            ::Pair
        ).asResult()
    )
}
