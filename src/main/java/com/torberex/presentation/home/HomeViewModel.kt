/*
 * Holds the home screen's mode and selected tab, and decides when the view model is created
 * whether to show a news popup. That popup is skipped when NewsDialog.hasShown is set or the
 * current time is before the stored next-visible time. Otherwise items are fetched for the system
 * language, and ShowNewsPopup is emitted only for a non-empty list. RefreshTab reloads the mode
 * and resets the tab to that mode's default. SignedIn does the same, except that three tabs keep
 * their place and only the mode is reloaded. TabSelected replaces any main tab with the mode's
 * default tab.
 */
package com.torberex.presentation.home

import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.Mode
import com.torberex.domain.enums.isMainTab
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import com.torberex.domain.usecase.popup.GetPopupItemListUseCase
import com.torberex.domain.usecase.settings.GetModeUseCase
import com.torberex.domain.usecase.settings.GetNewsPopupVisibleDateUseCase
import com.torberex.presentation.home.model.toUiModel
import com.torberex.presentation.home.news.NewsDialog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getModeUseCase: GetModeUseCase,
    private val getPopupItemListUseCase: GetPopupItemListUseCase,
    private val getNewsPopupVisibleDateUseCase: GetNewsPopupVisibleDateUseCase,
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
) : MVIViewModel<HomeIntent, HomeState, HomeEffect>() {

    init {
        launch {
            // 뉴스 팝업이 이미 노출되었다면 다시 노출하지 않음
            if (NewsDialog.hasShown) return@launch

            val systemLanguageId = getSystemLanguageIdUseCase(Unit).getOrThrow().value
            val nextVisibleDate = getNewsPopupVisibleDateUseCase(Unit).getOrThrow().value
            // Both values are epoch milliseconds, so a stored time one hour ahead keeps the popup
            // hidden until that hour has passed.
            if (System.currentTimeMillis() < nextVisibleDate) {
                return@launch
            }

            getPopupItemListUseCase(
                GetPopupItemListUseCase.Params(
                    systemLanguageId = systemLanguageId
                )
            ).onComplete { popupItemList ->
                val newsItems = popupItemList.items.map { it.toUiModel() }
                if (newsItems.isNotEmpty()) {
                    setEffect { HomeEffect.ShowNewsPopup(newsItems) }
                }
            }
        }
    }

    override fun createInitialState(): HomeState = HomeState()

    override suspend fun processIntent(intent: HomeIntent) {
        when (intent) {
            HomeIntent.RefreshTab -> refresh()
            is HomeIntent.SignedIn -> onSignedIn()
            is HomeIntent.TabSelected -> setTab(tab = intent.tab)
        }
    }

    /**
     * Requester and every unlisted mode both map to TranslateTab, so only Participator changes the
     * default tab.
     */
    private suspend fun refresh(): Unit = getModeUseCase(Unit)
        .getOrThrow()
        .let {
            when (it) {
                Mode.Requester -> {
                    setState { copy(mode = it, tab = TorberexTab.TranslateTab) }
                }

                Mode.Participator -> {
                    setState { copy(mode = it, tab = TorberexTab.ParticipateTab) }
                }

                else -> setState { copy(mode = it, tab = TorberexTab.TranslateTab) }
            }
        }

    private suspend fun onSignedIn() {
        // On ArcadeTab, ProofreadTab or MyPageTab the user stays on the current tab and only the
        // mode is refreshed. Any other tab goes through refresh, which also resets the tab.
        when (state.value.tab) {
            TorberexTab.ArcadeTab,
            TorberexTab.ProofreadTab,
            TorberexTab.MyPageTab -> {
                getModeUseCase(Unit)
                    .getOrThrow()
                    .let {
                        setState { copy(mode = it) }
                    }
            }

            else -> {
                refresh()
            }
        }
    }

    private fun setTab(tab: TorberexTab) {
        var nextTab = tab

        val mode = state.value.mode
        // A main tab is never kept as given. Participator mode maps to ParticipateTab, and every
        // other mode maps to TranslateTab, as in refresh.
        if (tab.isMainTab()) {
            nextTab = if (mode == Mode.Participator) {
                TorberexTab.ParticipateTab
            } else {
                TorberexTab.TranslateTab
            }
        }

        // The check uses the requested tab, not nextTab, so the event fires only when moving to
        // ArcadeTab from a different tab; selecting it again logs nothing.
        if (state.value.tab != tab && tab == TorberexTab.ArcadeTab) {
            EventLogger.log("enter_arcade_dashboard")
        }
        setState { copy(tab = nextTab) }
    }
}
