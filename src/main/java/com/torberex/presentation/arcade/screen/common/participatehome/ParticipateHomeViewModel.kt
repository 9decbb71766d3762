/*
 * Turns the saved navigation arguments, the arcade mission stats and the user info into
 * participate-home screen state and one-shot navigation effects. Each emission of loadDataSignal
 * starts a new load that pairs the stats flow for the arcade type with the user flow. That load is
 * wrapped in ApiResult and held in a lazily started StateFlow. The first collector in init maps
 * each result, together with the current signal, to Loading, BeforePlay, AfterPlay or Error, and
 * emits popup effects along the way. A second collector turns selected event-bus events into
 * refresh intents, and processIntent reads the current state to decide what a tap does.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.di.DeviceId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.arcade.GetSpeakingStatsUseCase
import com.torberex.domain.usecase.arcade.GetSttQcStatsUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.model.ArcadeParticipatePopupType
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * [ParticipateHomeScreen] 비즈니스 로직을 담당하는 ViewModel
 *
 * - [GetSttQcStatsUseCase] / [GetSpeakingStatsUseCase]: 아케이드 미션 통계 조회
 * - [GetUserInfoUseCase]: 모국어 정보 조회
 * - [EventBus]: 아래 이벤트 수신 시 스탯 갱신
 *   - [Event.Arcade.SttQcTutorialCompleted] / [Event.Arcade.SttQcBanned]
 *   - [Event.Arcade.SpeakingSubmitted]
 */
@HiltViewModel
class ParticipateHomeViewModel @Inject constructor(
    @DeviceId deviceId: String,
    savedStateHandle: SavedStateHandle,
    getSttQcStatsUseCase: GetSttQcStatsUseCase,
    getSpeakingStatsUseCase: GetSpeakingStatsUseCase,
    private val eventBus: EventBus,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : MVIViewModel<ParticipateHomeIntent, ParticipateHomeState, ParticipateHomeEffect>() {

    /**
     * These keys read navigation arguments from SavedStateHandle, so a value is found only if it
     * was stored under exactly this name.
     */
    companion object {
        private const val KEY_ARCADE_TYPE = "arcade_type"
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }

    /**
     * A missing argument falls back to STTQC, so a screen opened without it behaves as the STT QC
     * arcade for its whole lifetime; the value is read once and never re-read.
     */
    private val arcadeType: ArcadeType = savedStateHandle.get<ArcadeType>(KEY_ARCADE_TYPE) ?: ArcadeType.STTQC
    /**
     * Holds -1L when the argument is absent, and that value is passed unchanged into both
     * NavigateToIntro and NavigateToPlay.
     */
    private val feedCardId: Long = savedStateHandle.get<Long>(KEY_FEED_CARD_ID) ?: -1L

    /**
     * flatMapLatest cancels the previous in-flight load whenever loadDataSignal emits again, so
     * only the newest refresh produces results. stateIn with Lazily starts the upstream on the
     * first collection, which is the collector in init, and it replays Loading until then.
     */
    private val participateHomeResult: StateFlow<ApiResult<Pair<ArcadeMissionStatsEntity, UserEntity>>> =
        loadDataSignal.flatMapLatest {
            // The stats source is chosen from arcadeType: STTQC passes Unit and SPEAKING passes
            // deviceId. combine emits a pair only after both flows have emitted once, then
            // re-pairs whenever either emits again.
            combine(
                when (arcadeType) {
                    ArcadeType.STTQC -> getSttQcStatsUseCase(Unit)
                    ArcadeType.SPEAKING -> getSpeakingStatsUseCase(deviceId)
                },
                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always, 0)),
            ) { a, b -> a to b }
                .asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * Matches the Loading initial value of participateHomeResult, so nothing flickers before the
     * first result arrives.
     */
    override fun createInitialState(): ParticipateHomeState = ParticipateHomeState.Loading

    init {
        viewModelScope.launch {
            launch {
                // The signal is paired with each result so the Loading branch can tell a
                // pull-to-refresh from other loads. Because distinctUntilChangedBy keys on the
                // result only, a signal change with an unchanged result is dropped, and each
                // result is handled with whatever signal was current when it arrived.
                combine(participateHomeResult, getSignalState()) { data, signal ->
                    data to signal
                }.distinctUntilChangedBy { it.first }
                    .collect { (apiResult, signal) ->
                        when (apiResult) {
                            is ApiResult.Loading -> {
                                // Example: a pull-to-refresh while in AfterPlay keeps the content
                                // and sets isPullToRefresh to true. During the same refresh from
                                // BeforePlay, Loading or Error, the state is left untouched. Any
                                // other load replaces the whole screen with Loading.
                                if (signal == BaseViewModel.SignalState.REFRESH) {
                                    // 새로고침 중에는 AfterPlay 화면을 유지한 채 로딩 표시만 갱신
                                    val current = state.value
                                    if (current is ParticipateHomeState.AfterPlay) {
                                        setState { current.copy(isPullToRefresh = true) }
                                    }
                                } else {
                                    setState { ParticipateHomeState.Loading }
                                }
                            }
                            is ApiResult.Success -> {
                                val (statsEntity, userEntity) = apiResult.data
                                // The UI model carries both the popup info and the tutorial and
                                // intro flags that decide the screen state below.
                                val ui = statsEntity.toUiModel()

                                val popupInfo = ui.arcadeParticipatePopupInfo
                                // Popups are handled before the state update. NO_CARD does
                                // nothing, DUPLICATE_DEVICE emits its effect and skips the state
                                // update, and every other type emits a level-up effect and then
                                // still updates the state.
                                if (popupInfo != null) {
                                    when (popupInfo.type) {
                                        // 카드 미등록: 팝업 없이 화면 정상 표시
                                        ArcadeParticipatePopupType.NO_CARD -> Unit
                                        // 기기 중복 시: Duplicate Device 팝업 표시 후 상태 갱신 중단
                                        ArcadeParticipatePopupType.DUPLICATE_DEVICE -> {
                                            setEffect {
                                                ParticipateHomeEffect.NavigateToDuplicateDevice(
                                                    imageUrl = popupInfo.imageUrl,
                                                    backgroundColor = popupInfo.backgroundColor,
                                                )
                                            }
                                            // Returns from this emission only, leaving the
                                            // previous state in place (for example Loading, or
                                            // AfterPlay with isPullToRefresh still set); later
                                            // results are still collected.
                                            return@collect
                                        }
                                        else -> {
                                            setEffect {
                                                ParticipateHomeEffect.NavigateToLevelUp(
                                                    popupInfo = popupInfo,
                                                    arcadeType = arcadeType,
                                                )
                                            }
                                        }
                                    }
                                }
                                // The new state is built fresh without isLottieClicked or
                                // isPullToRefresh, so both take their constructor defaults. This
                                // means a finished pull-to-refresh or an earlier Lottie tap does
                                // not carry over.
                                setState {
                                    // 유저 모국어 추출 (MeEntity가 아니면 빈 문자열)
                                    val nativeLanguage =
                                        (userEntity as? UserEntity.MeEntity)?.nativeLanguage?.origin.orEmpty()
                                    // STTQC decides on isTutorialPass and SPEAKING decides on
                                    // isIntroPass. A false flag gives BeforePlay and a true flag
                                    // gives AfterPlay, and both branches receive the same stats
                                    // and native language.
                                    when (arcadeType) {
                                        ArcadeType.STTQC -> {
                                            if (!ui.isTutorialPass) {
                                                ParticipateHomeState.BeforePlay(
                                                    arcadeType = arcadeType,
                                                    arcadeMissionStats = ui,
                                                    nativeLanguageOrigin = nativeLanguage,
                                                )
                                            } else {
                                                ParticipateHomeState.AfterPlay(
                                                    arcadeMissionStats = ui,
                                                    arcadeType = arcadeType,
                                                    nativeLanguageOrigin = nativeLanguage,
                                                )
                                            }
                                        }
                                        ArcadeType.SPEAKING -> {
                                            if (!ui.isIntroPass) {
                                                ParticipateHomeState.BeforePlay(
                                                    arcadeType = arcadeType,
                                                    arcadeMissionStats = ui,
                                                    nativeLanguageOrigin = nativeLanguage,
                                                )
                                            } else {
                                                ParticipateHomeState.AfterPlay(
                                                    arcadeMissionStats = ui,
                                                    arcadeType = arcadeType,
                                                    nativeLanguageOrigin = nativeLanguage,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            is ApiResult.Error -> {
                                // Error replaces the whole state, including AfterPlay content
                                // shown during a pull-to-refresh.
                                setState { ParticipateHomeState.Error }
                            }
                        }
                    }
            }

            launch {
                // Each listed event dispatches OnRefresh, which calls onRefresh() without passing
                // REFRESH explicitly, unlike PullToRefresh. Any other event is ignored.
                eventBus.collect { event ->
                    when (event) {
                        // STT QC 튜토리얼 완료 / 정지 시 스탯 갱신
                        is Event.Arcade.SttQcTutorialCompleted,
                        is Event.Arcade.SttQcBanned,
                        // Speaking 녹음 제출 후 스탯 갱신
                        is Event.Arcade.SpeakingSubmitted -> {
                            dispatch(ParticipateHomeIntent.OnRefresh)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Intents are matched in order, and an intent of any other type does nothing.
     */
    override suspend fun processIntent(intent: ParticipateHomeIntent) {
        if (intent is ParticipateHomeIntent.OnClickLottie) {
            changeImageClickState()
        } else if (intent is ParticipateHomeIntent.OnRefresh) {
            onRefresh()
        } else if (intent is ParticipateHomeIntent.PullToRefresh) {
            // REFRESH is what the Loading branch checks in order to keep the AfterPlay content
            // visible during the reload.
            onRefresh(BaseViewModel.SignalState.REFRESH)
        } else if (intent is ParticipateHomeIntent.OnClickParticipate) {
            processParticipate()
        }
    }

    /**
     * BeforePlay 상태에서 Lottie 클릭 시 재생 상태로 변경
     */
    private fun changeImageClickState() {
        // The tap is honoured only in BeforePlay; taps in any other state are ignored.
        val current = state.value
        if (current is ParticipateHomeState.BeforePlay) {
            setState {
                current.copy(isLottieClicked = true)
            }
        }
    }

    /**
     * 참여 버튼 클릭 처리
     * - BeforePlay → Intro 화면으로 이동
     * - AfterPlay → Play 화면으로 이동
     */
    private fun processParticipate() {
        // The current state picks the destination. BeforePlay leads to the intro and AfterPlay
        // leads to play, both carrying the state's arcade type and feedCardId, while Loading and
        // Error emit nothing. The two checks are separate, but setEffect does not change the
        // state, so at most one effect is emitted per tap.
        if (state.value is ParticipateHomeState.BeforePlay) {
            val result = state.value as ParticipateHomeState.BeforePlay
            when (result.arcadeType) {
                ArcadeType.STTQC -> {
                    setEffect {
                        ParticipateHomeEffect.NavigateToIntro(
                            arcadeType = result.arcadeType,
                            feedCardId = feedCardId
                        )
                    }
                }
                ArcadeType.SPEAKING -> {
                    setEffect {
                        ParticipateHomeEffect.NavigateToIntro(
                            arcadeType = result.arcadeType,
                            feedCardId = feedCardId
                        )
                    }
                }
            }
        }

        // Both arcade types produce the same play effect and differ only in the arcadeType they
        // pass.
        if (state.value is ParticipateHomeState.AfterPlay) {
            val result = state.value as ParticipateHomeState.AfterPlay
            when (result.arcadeType) {
                ArcadeType.STTQC -> {
                    setEffect {
                        ParticipateHomeEffect.NavigateToPlay(
                            arcadeType = result.arcadeType,
                            feedCardId = feedCardId
                        )
                    }
                }
                ArcadeType.SPEAKING -> {
                    setEffect {
                        ParticipateHomeEffect.NavigateToPlay(
                            arcadeType = result.arcadeType,
                            feedCardId = feedCardId
                        )
                    }
                }
            }
        }
    }
}
