/*
 * Loads the user's badge statistics into screen state and opens the badge guide web page on
 * request. A load signal drives the badge list request. Its results are held in a StateFlow, and a
 * collector started in init turns each result into a Loading, Success or Error state. Intents
 * arrive through processIntent. The badge requirement intent reads the current domain and system
 * language once, shows a loading effect while waiting, then emits either a web view navigation
 * effect or a toast.
 */
package com.torberex.presentation.mypage.screen.statistics.badge

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase
import com.torberex.domain.usecase.user.GetUserBadgeListUseCase
import com.torberex.domain.usecase.util.GetCurrentDomainAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.user.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class BadgeStatisticsViewModel @Inject constructor(
    private val getUserBadgeListUseCase: GetUserBadgeListUseCase,
    private val getCurrentDomainAtFlowUseCase: GetCurrentDomainAtFlowUseCase,
    private val getSystemLanguageIdAtFlowUseCase: GetSystemLanguageIdAtFlowUseCase
) : MVIViewModel<BadgeStatisticsIntent, BadgeStatisticsState, BadgeStatisticsEffect>() {

    /**
     * Each emission of getLoadDataSignal() starts a new badge list request and cancels any request
     * still running, so only the newest request feeds the state. Lazily starts sharing at the
     * first subscriber, which is the init collector, and then keeps running for the lifetime of
     * viewModelScope.
     */
    private val badgeStatisticsResult: StateFlow<ApiResult<List<BadgeStatisticsEntity>>> =
        getLoadDataSignal()
            .transformLatest {
                emitAll(
                    getUserBadgeListUseCase(Unit).asResult()
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ApiResult.Loading
            )

    init {
        viewModelScope.launch {
            badgeStatisticsResult.collect { apiResult ->
                setState {
                    // Success entities are mapped to UI models. The error detail is dropped, so
                    // the Error state carries no message.
                    when (apiResult) {
                        is ApiResult.Loading -> BadgeStatisticsState.Loading
                        is ApiResult.Success -> BadgeStatisticsState.Success(
                            badgeList = apiResult.data.map { it.toUiModel() }
                        )

                        is ApiResult.Error -> BadgeStatisticsState.Error
                    }
                }
            }
        }
    }

    /**
     * This matches the stateIn initial value, so the screen shows Loading until the first result
     * arrives.
     */
    override fun createInitialState(): BadgeStatisticsState.Loading {
        return BadgeStatisticsState.Loading
    }

    override suspend fun processIntent(intent: BadgeStatisticsIntent) {
        when (intent) {
            BadgeStatisticsIntent.OnRefresh -> onRefresh()
            BadgeStatisticsIntent.BadgeRequirementClickedStatistics -> moveToBadgeRequirement()
        }
    }

    private fun moveToBadgeRequirement() {
        viewModelScope.launch {
            // Combine emits only after both the domain flow and the language flow have emitted at
            // least once. Only the first pair is taken, so the collection ends after it.
            combine(getCurrentDomainAtFlowUseCase(Unit), getSystemLanguageIdAtFlowUseCase(Unit)) { domain, languageId ->
                Pair(domain, languageId)
            }
                .take(1)
                .asResult()
                .onEach { result ->
                    setLoadingEffect { result is ApiResult.Loading }
                }
                .collect { result ->
                    when (result) {
                        // Nothing to do here, because the onEach step above already turned the
                        // loading effect on for this case and off for the others.
                        ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            val res = result.data
                            val domain = res.first
                            val languageId = res.second
                            // The path is appended straight to the domain URL with no separator
                            // added. With languageId 3, the URL ends in badge_guide?lang_id=3.
                            val url = domain.url + "/webview/badge_guide?lang_id=${languageId}"
                            setEffect {
                                BadgeStatisticsEffect.NavigateToWebView(
                                    url = url,
                                    title = LangSet.get("badge_term")
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setToastEffect {
                                // Uses the exception's own message when it converts to a base
                                // exception with a non-null message. Otherwise it shows the
                                // localized disconnect_interval text.
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
        }
    }
}
