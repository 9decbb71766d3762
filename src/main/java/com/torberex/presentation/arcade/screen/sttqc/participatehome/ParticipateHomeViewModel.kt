/*
 * Drives the participation home screen from a stats request that reruns on each load signal, and
 * maps its loading, success and error results into one of four screen states. The result flow
 * restarts the use case whenever getLoadDataSignal emits, and the init collector pairs each result
 * with the latest signalState. Intents feed back through onRefresh, whose signal decides whether a
 * reload blanks the screen or keeps its content.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel.SignalState
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.GetSttQcStatsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeEffect.NavigateToLevelUp
import com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeState.AfterTutorial
import com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeState.BeforeTutorial
import com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeState.Error
import com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeState.Loading
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ParticipateHomeViewModel @Inject constructor(
    private val getSttQcStatsUseCase: GetSttQcStatsUseCase
) : MVIViewModel<ParticipateHomeIntent, ParticipateHomeState, ParticipateHomeEffect>() {

    override fun createInitialState(): Loading = Loading

    /**
     * flatMapLatest cancels a running stats request when a new load signal arrives. stateIn starts
     * as ApiResult.Loading and, being shared Lazily, only begins once the init collector
     * subscribes.
     */
    private val participateHomeResult = getLoadDataSignal()
        .flatMapLatest {
            getSttQcStatsUseCase().asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Pairs are filtered by result only, so a change of signal alone never updates the
            // state; the signal is read as it stands when a new result arrives.
            combine(participateHomeResult, signalState) { result, signal ->
                result to signal
            }.distinctUntilChangedBy { (result, _) -> result }
                .collect { (result, signal) ->
                    when (result) {
                        is ApiResult.Loading -> {
                            // A REFRESH signal while the state is not AfterTutorial leaves the
                            // state unchanged, so a pull on the pre-tutorial screen shows no
                            // loading state.
                            when (signal) {
                                // Pull-to-refresh keeps the current content and only flags the loading indicator
                                SignalState.REFRESH -> {
                                    (state.value as? AfterTutorial)?.copy(
                                        isPullToRefresh = true
                                    )?.let { setState { it } }
                                }

                                else -> {
                                    setState { Loading }
                                }
                            }
                        }

                        is ApiResult.Success -> {
                            val participateHomeUiModel = result.data.toUiModel()
                            // The level-up effect is sent before the new state is set.
                            participateHomeUiModel.levelUpPopupInfo?.let { info ->
                                setEffect { NavigateToLevelUp(popupInfo = info) }
                            }
                            setState {
                                // isTutorialPass false gives BeforeTutorial and true gives
                                // AfterTutorial; a newly built object replaces the earlier state,
                                // so flags such as isPullToRefresh or isLottieClicked set on the
                                // previous state are not copied over.
                                if (result.data.isTutorialPass.not()) {
                                    BeforeTutorial(
                                        sttQcStats = participateHomeUiModel
                                    )
                                } else {
                                    AfterTutorial(
                                        sttQcStats = participateHomeUiModel
                                    )
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            setState { Error }
                        }
                    }
                }
        }
    }

    /**
     * Only acts in BeforeTutorial; clicks in any other state are ignored.
     */
    private fun changeImageClickState() {
        (state.value as? BeforeTutorial)?.let {
            setState { it.copy(isLottieClicked = true) }
        }
    }

    override suspend fun processIntent(intent: ParticipateHomeIntent) {
        when (intent) {
            ParticipateHomeIntent.OnClickLottie -> changeImageClickState()
            // OnRefresh uses onRefresh's default signal, whereas PullToRefresh passes REFRESH so
            // the loading branch above keeps AfterTutorial content and only raises the refresh
            // flag.
            ParticipateHomeIntent.OnRefresh -> onRefresh()
            ParticipateHomeIntent.PullToRefresh -> onRefresh(SignalState.REFRESH)
        }
    }
}
