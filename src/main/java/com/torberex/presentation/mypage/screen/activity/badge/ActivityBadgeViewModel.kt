/*
 * Runs the badge screen in an MVI loop. processIntent sends SetUp to a fetch of the user's badges,
 * which replaces the Loading state with a Loaded list of UI models. It sends the requirement click
 * to a build of a web-view link from the current domain and language id, which goes out as a
 * one-time navigation effect. Any failed use-case result is rethrown rather than shown as state.
 */
package com.torberex.presentation.mypage.screen.activity.badge

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.GetUserBadgeListUseCase
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.user.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivityBadgeViewModel @Inject constructor(
    private val getUserBadgeListUseCase: GetUserBadgeListUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
) : MVIViewModel<ActivityBadgeIntent, ActivityBadgeState, ActivityBadgeEffect>() {

    /**
     * The screen stays in Loading until a SetUp fetch succeeds, because a failure throws instead
     * of setting state.
     */
    override fun createInitialState() = ActivityBadgeState.Loading

    override suspend fun processIntent(intent: ActivityBadgeIntent) {
        when (intent) {
            ActivityBadgeIntent.SetUp -> loadUserBadgeList()
            ActivityBadgeIntent.BadgeRequirementClicked -> moveToBadgeRequirment()
        }
    }

    private suspend fun loadUserBadgeList() {
        when (val result = getUserBadgeListUseCase.invoke(Unit)) {
            is Result.Success -> {
                // Each badge is mapped with toUiModel, and the whole list replaces the state at
                // once.
                val userBadgeList = result.data.list
                setState {
                    ActivityBadgeState.Loaded(
                        userBadgeList.map { it.toUiModel() }
                    )
                }
            }
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun moveToBadgeRequirment() {
        // The domain lookup must succeed before the language lookup runs, and a failure in either
        // throws before any effect is sent.
        val domain = when (val result = getCurrentDomainUseCase.invoke(Unit)) {
            is Result.Success -> result.data.url
            is Result.Failure -> throw result.exception
        }
        val lanId = when (val result = getSystemLanguageIdUseCase.invoke(Unit)) {
            is Result.Success -> result.data.value
            is Result.Failure -> throw result.exception
        }
        setEffect {
            // For example, domain D and language id 3 give "D/webview/badge_guide?lang_id=3".
            val link = "$domain/webview/badge_guide?lang_id=${lanId}"
            val title = LangSet["badge_term"]
            ActivityBadgeEffect.NavigateToWebView(link, title)
        }
    }

}
