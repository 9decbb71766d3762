/*
 * Drives the arcade history screen by turning intents into state updates and one-off effects.
 * Setup fetches the participated languages, replaces the Loading state with a Loaded state holding
 * default filters, and then loads the first page of history. Language and filter changes,
 * pull-to-refresh and objection submissions all end by resetting pagination and reloading from the
 * first page, while loadMore appends the next page. Page bookkeeping lives in currentPage and
 * loadingPage: they differ only while a page request is in flight, which stops overlapping
 * loadMore calls. Navigation, toasts and the objection dialog are sent as effects instead of being
 * stored in state.
 */
package com.torberex.presentation.arcade.screen.history

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.usecase.arcade.GetArcadeHistoryUseCase
import com.torberex.domain.usecase.arcade.GetArcadeLanguagesUseCase
import com.torberex.domain.usecase.arcade.GetArcadeObjectionListUseCase
import com.torberex.domain.usecase.arcade.SubmitObjectionUseCase
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions
import com.torberex.presentation.arcade.util.ext.ALL_LANGUAGE
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ArcadeHistoryViewModel @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getArcadeLanguagesUseCase: GetArcadeLanguagesUseCase,
    private val getArcadeHistoryUseCase: GetArcadeHistoryUseCase,
    private val getArcadeObjectionListUseCase: GetArcadeObjectionListUseCase,
    private val submitObjectionUseCase: SubmitObjectionUseCase,
) : MVIViewModel<ArcadeHistoryIntent, ArcadeHistoryState, ArcadeHistoryEffect>() {

    /**
     * Stays Loading until the language list succeeds in setup; a language-list error leaves the
     * screen in this state, because the Error branch does nothing.
     */
    override fun createInitialState(): ArcadeHistoryState = ArcadeHistoryState.Loading

    /**
     * Several handlers return early or do nothing when the state is not Loaded, so intents sent
     * before setup succeeds are mostly ignored; moveToArcadeHistoryFilter is the exception and
     * fails its check instead.
     */
    override suspend fun processIntent(intent: ArcadeHistoryIntent) {
        when (intent) {
            is ArcadeHistoryIntent.Setup -> setup(intent.isLayoutRtl)
            is ArcadeHistoryIntent.LanguageSelected -> languageChanged(intent.languageId)
            is ArcadeHistoryIntent.FilterChanged -> filterChanged(
                intent.cardType,
                intent.contentType,
                intent.status,
                intent.dateFilter
            )
            is ArcadeHistoryIntent.HistoryUpdated -> processHistoryUpdate()
            is ArcadeHistoryIntent.PullToRefresh -> refresh()
            is ArcadeHistoryIntent.OnClickFilter -> moveToArcadeHistoryFilter()
            is ArcadeHistoryIntent.LoadMore -> loadMore()
            is ArcadeHistoryIntent.LanguageChangeClicked -> moveToLangSelector()
            is ArcadeHistoryIntent.ObjectionButtonClicked -> objectionButtonClicked(intent.cardId)
            is ArcadeHistoryIntent.ObjectionSubjectClicked -> objectionSubjectClicked(
                intent.cardId,
                intent.reasonId,
                intent.isEtc
            )
        }
    }

    private suspend fun setup(isRtl: Boolean) {
        // The collection runs in its own coroutine, so processIntent returns before the languages
        // arrive, and each Success emission rebuilds the state from scratch.
        viewModelScope.launch {
            getArcadeLanguagesUseCase(Unit).asResult()
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> {
                        }
                        is ApiResult.Success -> {
                            setState {
                                // Every field not set here takes its default, so re-running setup
                                // also drops the chosen language, filters and loaded items.
                                // Int.MAX_VALUE as languageId means no language filter, matching
                                // the ALL_LANGUAGE entry placed first in the list.
                                ArcadeHistoryState.Loaded(
                                    languageId = Int.MAX_VALUE,
                                    cardType = ArcadeCardTypeEntity.Undefined,
                                    contentType = ArcadeContentType.Undefined,
                                    status = ArcadeStatus.None,
                                    dateFilter = ArcadeDateFilter.All,
                                    participateLangList = listOf(ALL_LANGUAGE) + result.data.participatedList,
                                    isLayoutRtl = isRtl
                                )
                            }
                            refresh()
                        }
                        is ApiResult.Error -> {
                        }
                    }
                }
        }
    }

    private fun moveToArcadeHistoryFilter() {
        val loaded = state.value
        // Unlike the other handlers, this throws IllegalStateException when the intent arrives
        // before the state is Loaded.
        check(loaded is ArcadeHistoryState.Loaded)
        setEffect {
            ArcadeHistoryEffect.NavigateHistoryFilter(
                ArcadeHistoryFilterOptions(
                    loaded.dateFilter,
                    loaded.status,
                    loaded.cardType,
                    loaded.contentType,
                )
            )
        }
    }

    private suspend fun languageChanged(languageId: Int) {
        val loaded = state.value
        if (loaded !is ArcadeHistoryState.Loaded) return

        // Int.MAX_VALUE stands for "all languages"
        if (languageId == Int.MAX_VALUE) {
            // The "all" choice needs no lookup; its display label comes from the localized string
            // table.
            val all = LangSet["lang_all"]
            setState { loaded.copy(languageId = Int.MAX_VALUE, languageOrigin = all) }
        } else {
            // Any other id is resolved to get its origin label for the language button; a lookup
            // failure propagates out of processIntent and skips the refresh.
            when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(languageId))) {
                is Result.Success -> {
                    setState {
                        loaded.copy(
                            languageId = languageId,
                            languageOrigin = result.data.origin
                        )
                    }
                }
                is Result.Failure -> throw result.exception
            }
        }

        refresh()
    }

    private suspend fun filterChanged(
        cardType: ArcadeCardTypeEntity,
        contentType: ArcadeContentType,
        status: ArcadeStatus,
        dateFilter: ArcadeDateFilter,
    ) {
        val loaded = state.value
        if (loaded is ArcadeHistoryState.Loaded) {
            // Uses the same "load" key as refresh and loadMore, so filter changes and page loads
            // go through one shared launch channel.
            launchLatest("load") {
                setState {
                    loaded.copy(
                        cardType = cardType,
                        contentType = contentType,
                        status = status,
                        dateFilter = dateFilter
                    )
                }
                refresh()
            }
        }
    }

    private suspend fun processHistoryUpdate() {
        val loaded = state.value
        if (loaded is ArcadeHistoryState.Loaded) {
            setup(loaded.isLayoutRtl)
        }
    }

    /**
     * Resets pagination before loading. For example, after a refresh currentPage is 0 and
     * loadingPage is 1, so loadMore's guard fails until the first page finishes and both become 1.
     */
    private suspend fun refresh() {
        val loaded = state.value
        if (loaded is ArcadeHistoryState.Loaded) {
            // Clearing nextKey makes the next request start from the first page, and emptying
            // items stops new results from being appended to the old list.
            setState {
                loaded.copy(
                    items = emptyList(),
                    currentPage = 0,
                    loadingPage = 1,
                    nextKey = null,
                    endOfPaginationReached = false
                )
            }
            launchLatest("load") {
                loadPage()
            }
        }
    }

    private fun loadMore() {
        val loaded = state.value
        if (loaded is ArcadeHistoryState.Loaded) {
            // Equal pages mean no request is in flight. With currentPage 2 and loadingPage 2, this
            // sets loadingPage to 3 and fetches using the stored nextKey; with currentPage 2 and
            // loadingPage 3 the call is ignored.
            if (loaded.currentPage == loaded.loadingPage && loaded.endOfPaginationReached == false) {
                launchLatest("load") {
                    setState { loaded.copy(loadingPage = loaded.currentPage + 1) }
                    loadPage()
                }
            }
        }
    }

    /**
     * Fetches one page at the stored nextKey cursor and appends it to items. Callers must first
     * set loadingPage to the page being fetched, because the completion handler commits that
     * value.
     */
    private suspend fun loadPage() {
        val loaded = state.value
        if (loaded !is ArcadeHistoryState.Loaded) return

        val job = launch {
            when (val result = getArcadeHistoryUseCase(
                GetArcadeHistoryUseCase.Params(
                    loaded.languageId.takeIf { it != Int.MAX_VALUE },
                    loaded.cardType,
                    loaded.contentType,
                    loaded.status,
                    loaded.dateFilter,
                    loaded.nextKey
                )
            )) {
                is Result.Success -> {
                    val data = result.data
                    val newItems = data.items.map {
                        it.toUiModel(isLayoutRtl = loaded.isLayoutRtl)
                    }
                    setState {
                        loaded.copy(
                            nextKey = data.nextKey,
                            items = loaded.items + newItems,
                            totalItemSize = data.extra ?: 0,
                            endOfPaginationReached = newItems.isEmpty()
                        )
                    }
                }
                is Result.Failure -> throw result.exception
            }
        }

        // On success (null cause) loadingPage is committed as currentPage. On failure or
        // cancellation loadingPage is rolled back, so loadMore can retry. For example, currentPage
        // 1 and loadingPage 2 become 2 and 2 on success, or 1 and 1 on failure.
        job.invokeOnCompletion {
            val curState = state.value
            if (curState is ArcadeHistoryState.Loaded) {
                val page =
                    if (it == null) curState.loadingPage else curState.currentPage
                setState { curState.copy(currentPage = page, loadingPage = page) }
            }
        }
        // Waiting here keeps the caller's launchLatest coroutine alive until the page and its
        // bookkeeping are done.
        job.join()
    }

    private fun objectionButtonClicked(cardId: Long) {
        viewModelScope.launch {
            getArcadeObjectionListUseCase(cardId)
                .asResult()
                .onEach { result -> setLoadingEffect { result is ApiResult.Loading } }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            setEffect {
                                ArcadeHistoryEffect.ShowArcadeObjectionListAlert(
                                    cardId,
                                    result.data
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setToastEffect {
                                // Uses the server-provided message when the error converts to the
                                // app's base exception, and falls back to a generic localized
                                // disconnect text otherwise.
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet["disconnect_interval"]
                            }
                        }
                    }
                }
        }
    }

    private suspend fun objectionSubjectClicked(
        cardId: Long,
        reasonId: Long,
        isEtc: Boolean
    ) {
        // An "etc" reason is not submitted here; the user is sent to a separate screen with the
        // card and reason ids to enter details.
        if (isEtc) setEffect { ArcadeHistoryEffect.NavigateObjectionEtc(cardId, reasonId) }
        else {
            when (val result =
                submitObjectionUseCase(SubmitObjectionUseCase.Params(cardId, reasonId))) {
                is Result.Success -> {
                    val loaded = state.value
                    // After a successful submission, the whole screen is rebuilt through setup,
                    // which reloads the languages, resets filters and reloads the first page. The
                    // toast is sent even if the state is not Loaded.
                    if (loaded is ArcadeHistoryState.Loaded) setup(loaded.isLayoutRtl)
                    setToastEffect { LangSet["objection_submitted"] }
                }
                is Result.Failure -> throw result.exception
            }
        }
    }

    private fun moveToLangSelector() {
        val loaded = state.value
        if (loaded is ArcadeHistoryState.Loaded) {
            setEffect {
                // Passes the language list with its leading "all" entry and the current label, so
                // the selector can mark the active choice.
                ArcadeHistoryEffect.NavToLangSelector(
                    loaded.participateLangList,
                    loaded.languageOrigin
                )
            }
        }
    }
}
