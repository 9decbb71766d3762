/*
 * Emits the dashboard info paired with the notice shown-date check as a single result-wrapped
 * flow.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitArcadeDashboardInfo(
    viewModel: ArcadeDashboardViewModel,
    signal: BaseViewModel.SignalState
) {
    // combine waits until both flows have emitted, then pairs their latest values again each time
    // either one emits.
    emitAll(
        combine(
            viewModel.getArcadeDashboardInfo(Unit),
            viewModel.checkArcadeNoticeShownDateUseCase(Unit),
            ArcadeDashboardInfoPairer()
        ).asResult()
    )
}
