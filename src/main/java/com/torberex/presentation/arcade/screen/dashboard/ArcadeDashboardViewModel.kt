/*
 * Turns taps on the arcade dashboard into one-shot effects, and keeps the result of loading the
 * dashboard in a lazily shared StateFlow. Each load signal rebuilds that flow from the dashboard
 * info and the notice check. The init block starts two sibling coroutines that collect dashboard
 * state and events. A feed tap first saves the card id in SavedStateHandle and then branches on
 * the card type. Some branches, and the terms link, act only while the state is
 * ArcadeDashboardState.Success and otherwise return without doing anything.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity
import com.torberex.domain.usecase.arcade.CheckArcadeNoticeShownDateUseCase
import com.torberex.domain.usecase.arcade.GetArcadeDashboardInfoUseCase
import com.torberex.domain.usecase.arcade.GetSpeakingMissionTermsVisibilityUseCase
import com.torberex.domain.usecase.arcade.GetVoiceEventTermsVisibilityUseCase
import com.torberex.domain.usecase.arcade.UpdateArcadeNoticeNotShownDateUseCase
import com.torberex.domain.usecase.arcade.UpdateSpeakingMissionTermsVisibilityUseCase
import com.torberex.domain.usecase.arcade.UpdateVoiceEventTermsVisibilityUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainByFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.ArcadeVoiceType
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeedCardType
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardInfo
import com.torberex.presentation.common.eventbus.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Dependencies marked internal can be reached by code in the same module that is handed this view
 * model, such as the collectors and helpers below that receive this@ArcadeDashboardViewModel.
 */
@HiltViewModel
class ArcadeDashboardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val eventBus: EventBus,
    internal val getArcadeDashboardInfo: GetArcadeDashboardInfoUseCase,
    internal val checkArcadeNoticeShownDateUseCase: CheckArcadeNoticeShownDateUseCase,
    private val updateArcadeNoticeNotShownDateUseCase: UpdateArcadeNoticeNotShownDateUseCase,
    private val getCurrentDomainByFlowUseCase: GetCurrentDomainByFlowUseCase,
    private val getSystemLanguageIdAtFlowUseCase: GetSystemLanguageIdAtFlowUseCase,
    private val getSpeakingMissionTermsVisibilityUseCase: GetSpeakingMissionTermsVisibilityUseCase,
    internal val updateSpeakingMissionTermsVisibilityUseCase: UpdateSpeakingMissionTermsVisibilityUseCase,
    private val getVoiceEventTermsVisibilityUseCase: GetVoiceEventTermsVisibilityUseCase,
    internal val updateVoiceEventTermsVisibilityUseCase: UpdateVoiceEventTermsVisibilityUseCase,
) : MVIViewModel<ArcadeDashboardIntent, ArcadeDashboardState, ArcadeDashboardEffect>() {

    // Reloads the dashboard info and notice visibility on every load signal
    internal val arcadeDashboardInfoResult: StateFlow<ApiResult<Pair<ArcadeDashboardInfoEntity, Boolean>>> =
        getLoadDataSignal().flatMapLatest {
            // flatMapLatest cancels the previous combine when a new signal arrives, so an older
            // load cannot emit after a newer one starts. combine emits nothing until both flows
            // have produced a value, then emits a Pair of their latest values whenever either
            // changes. With SharingStarted.Lazily the chain starts on the first subscriber and is
            // never stopped, and subscribers see ApiResult.Loading until a result arrives.
            combine(
                getArcadeDashboardInfo(Unit),
                checkArcadeNoticeShownDateUseCase(Unit),
                ::Pair,
            ).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * The id is read from SavedStateHandle on each access, so it outlives recreation of the view
     * model.
     */
    internal val currentFeedCardId: Long get() = getCurrentFeedCardId()

    private fun getCurrentFeedCardId(): Long {
        // Returns -1 when no feed card has been tapped yet.
        return savedStateHandle[KEY_CURRENT_FEED_ID] ?: -1
    }

    /**
     * The screen starts in Loading until collectDashboardState replaces the state.
     */
    override fun createInitialState(): ArcadeDashboardState.Loading {
        return ArcadeDashboardState.Loading
    }

    /**
     * Both children run at the same time under one parent in viewModelScope. They are cancelled
     * together when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            launch {
                collectDashboardState()
            }
            launch {
                collectEvents()
            }
        }
    }

    /**
     * OnPullToRefresh passes SignalState.REFRESH to onRefresh, while OnClickRefresh uses
     * onRefresh's default argument.
     */
    override suspend fun processIntent(intent: ArcadeDashboardIntent) {
        when (intent) {
            is ArcadeDashboardIntent.OnClickVoiceInfoConfirmed -> {
                processOnClickVoiceInfoConfirmed(intent.arcadeVoiceType)
            }

            is ArcadeDashboardIntent.OnClickDashboardFeed -> {
                processNavigateToArcadeCard(intent.feed)
            }

            ArcadeDashboardIntent.OnClickHideNoticeForDay -> processHideNoticeForDay()

            ArcadeDashboardIntent.OnClickRefresh -> onRefresh()

            ArcadeDashboardIntent.OnPullToRefresh -> onRefresh(BaseViewModel.SignalState.REFRESH)

            // Emitted in any state, with no Success check.
            ArcadeDashboardIntent.OnClickToolTip -> setEffect(OnTogglePointToolTipEffect)

            ArcadeDashboardIntent.OnClickTermsLink -> processNavigateToTerms()
        }
    }

    /**
     * Launched so the intent handler returns without waiting. confirmVoiceInfo receives the whole
     * view model.
     */
    private fun processOnClickVoiceInfoConfirmed(arcadeVoiceType: ArcadeVoiceType) {
        viewModelScope.launch {
            // Terms visibility is updated before navigating, so the next tap on this card type
            // skips the terms dialog.
            confirmVoiceInfo(this@ArcadeDashboardViewModel, arcadeVoiceType)
        }

    }

    /**
     * The Success snapshot is taken before launching, so the decision uses the state at tap time
     * even if the state changes while the use case suspends. With a valid email, a false flag
     * navigates and a true flag shows the info sheet. With an invalid email, the validation effect
     * is shown whatever the flag holds.
     */
    private fun checkVoiceEventValidation() {
        val currentState = state.value as? ArcadeDashboardState.Success ?: return

        viewModelScope.launch {
            when (val getVoiceEventTermsVisibilityResult =
                getVoiceEventTermsVisibilityUseCase(Unit)) {
                is Result.Success -> {
                    // The stored value is read as a Boolean, where true means the terms sheet
                    // should still be shown.
                    val termsVisibility = getVoiceEventTermsVisibilityResult.data.value as Boolean

                    val hasValidEmail =
                        currentState.arcadeDashboardInfo.user.hasValidEmail

                    if (hasValidEmail) {
                        if (!termsVisibility) {
                            setEffect(NavToVoiceEventEffect)
                        } else {
                            setEffect(ShowVoiceInfoBottomSheetEffect)
                        }
                    } else {
                        setEffect(ShowEmailValidationEffect(currentState))
                    }
                }

                is Result.Failure -> throw getVoiceEventTermsVisibilityResult.exception
            }
        }
    }

    /**
     * The use case's result is not inspected, and the state is not changed here.
     */
    private fun processHideNoticeForDay() {
        viewModelScope.launch {
            updateArcadeNoticeNotShownDateUseCase(Unit)
        }
    }

    /**
     * Ignored unless the state is Success. Every value the language flow emits, wrapped by
     * asResult, goes to the collector for as long as the flow runs.
     */
    private fun processNavigateToTerms() {
        if (state.value !is ArcadeDashboardState.Success) return

        viewModelScope.launch {
            getSystemLanguageIdAtFlowUseCase(Unit)
                .asResult()
                .collect(ArcadeTermsCollector<Unit>(this@ArcadeDashboardViewModel))
        }
    }

    private fun processNavigateToArcadeCard(feed: ArcadeDashboardFeed) {
        // The id is saved before branching, so every branch, including card types that do nothing,
        // leaves currentFeedCardId pointing at the tapped card.
        savedStateHandle[KEY_CURRENT_FEED_ID] = feed.id

        when (feed.cardType) {
            // TR and CHAT share the play path, but only CHAT logs a click event.
            ArcadeDashboardFeedCardType.TR,
            ArcadeDashboardFeedCardType.CHAT,
            -> {
                when(feed.cardType) {
                    ArcadeDashboardFeedCardType.CHAT -> EventLogger.log("click_arcade_feedcard_chat")
                    else -> {}
                }
                // Reads back the id saved above rather than using feed.id directly.
                startArcadePlay(feedCardId = getCurrentFeedCardId())
            }

            ArcadeDashboardFeedCardType.LINK -> {
                setEffect(ArcadeCardWebViewEffect(feed))
            }

            // Navigates straight away with no Success or abuser check.
            ArcadeDashboardFeedCardType.STT_QC -> {
                EventLogger.log("click_arcade_listening_mission")
                setEffect { ArcadeDashboardEffect.NavToArcadeSttQc(feedCardId = getCurrentFeedCardId()) }
            }

            // Follows the voice event flow without the email check: a false flag emits
            // SpeakingMissionEffect and a true flag shows the info sheet.
            ArcadeDashboardFeedCardType.SPEAKING_MISSION -> {
                viewModelScope.launch {
                    when (val getSpeakingMissionTermsVisibilityResult =
                        getSpeakingMissionTermsVisibilityUseCase(Unit)) {
                        is Result.Success -> {
                            val termsVisibility =
                                getSpeakingMissionTermsVisibilityResult.data.value as Boolean

                            if (!termsVisibility) {
                                setEffect(SpeakingMissionEffect(this@ArcadeDashboardViewModel))
                            } else {
                                setEffect(ShowSpeakingMissionInfoEffect)
                            }
                        }

                        is Result.Failure -> throw getSpeakingMissionTermsVisibilityResult.exception
                    }
                }
            }

            ArcadeDashboardFeedCardType.IMAGE_COLLECT -> {
                EventLogger.log("click_arcade_feedcard_imgcol")
                setEffect { ArcadeDashboardEffect.NavToArcadeImageCollect(feedCardId = getCurrentFeedCardId()) }
            }

            // Unlike IMAGE_COLLECT, this type logs no click event.
            ArcadeDashboardFeedCardType.IMAGE_COLLECT_NO_TEXT -> {
                setEffect { ArcadeDashboardEffect.NavToArcadeImageCollectWithNoText(feedCardId = getCurrentFeedCardId()) }
            }

            ArcadeDashboardFeedCardType.VOICE_EVENT -> {
                EventLogger.log("click_arcade_feedcard_voice_rec")
                checkVoiceEventValidation()
            }

            // Every pair of current domain and language id, wrapped by asResult, is passed to the
            // collector. combine emits only after both flows have emitted once.
            ArcadeDashboardFeedCardType.GUIDE -> {
                viewModelScope.launch {
                    combine(
                        getCurrentDomainByFlowUseCase(Unit),
                        getSystemLanguageIdAtFlowUseCase(Unit),
                        ::Pair,
                    ).asResult()
                        .collect(ArcadeCardFeedCollector<Unit>(this@ArcadeDashboardViewModel))
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing unless the state is Success. Abusers get an alert instead of navigation.
     */
    private fun startArcadePlay(feedCardId: Long) {
        val currentState = state.value as? ArcadeDashboardState.Success ?: return
        val arcadeVerificationResult = verifyArcadePlay(
            arcadeDashboardInfo = currentState.arcadeDashboardInfo,
        )

        when (arcadeVerificationResult) {
            ArcadeVerificationResult.Playable -> {
                navigateToArcadePlay(feedCardId = feedCardId)
            }

            ArcadeVerificationResult.Abuser -> {
                setEffect(AbuserAlertEffect(currentState))
            }
        }
    }

    /**
     * Only user.isAbuser decides the outcome: true gives Abuser, false gives Playable.
     */
    private fun verifyArcadePlay(
        arcadeDashboardInfo: ArcadeDashboardInfo,
    ): ArcadeVerificationResult {
        return if (arcadeDashboardInfo.user.isAbuser) {
            ArcadeVerificationResult.Abuser
        } else {
            ArcadeVerificationResult.Playable
        }
    }

    /**
     * Checks Success again because it reads the user's native and learning language ids from the
     * current state.
     */
    private fun navigateToArcadePlay(feedCardId: Long) {
        val currentState = state.value as? ArcadeDashboardState.Success ?: return

        val nativeLanguageId = currentState.arcadeDashboardInfo.user.nativeLanguage.id
        val learningLanguageId = currentState.arcadeDashboardInfo.user.learningLanguage.id

        setEffect(NavigateToArcadePlayEffect(nativeLanguageId, learningLanguageId, feedCardId))
    }

    /**
     * Holds the two outcomes that startArcadePlay handles exhaustively.
     */
    private enum class ArcadeVerificationResult {
        Abuser, Playable
    }

    companion object {
        /**
         * Key under which the tapped feed card id is kept in SavedStateHandle.
         */
        private const val KEY_CURRENT_FEED_ID = "current_feed_id"
    }
}
