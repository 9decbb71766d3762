/*
 * Drives the participate home feed by turning each intent into state updates and one-shot effects.
 * Setup loads the user and the pro-banner flag, then the first page of assigned requests, and only
 * then checks the add-language popup. Paging follows the `nextKey` from the previous response
 * until `endOfPaginationReached` is set. Refresh rebuilds the whole list, placing newly assigned
 * requests above the rest. A `Result.Failure` from the user, request or banner-flag use cases is
 * rethrown, so it escapes `processIntent`.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.participate.GetAssignedRequestUseCase
import com.torberex.domain.usecase.participate.GetNewlyAssignedRequestUseCase
import com.torberex.domain.usecase.settings.AddLanguagePopupUseCase
import com.torberex.domain.usecase.settings.BecomingProTranslatorBannerUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Every dependency is injected by Hilt; the view model itself keeps no state outside the MVI state
 * it inherits.
 */
@HiltViewModel
class ParticipateHomeViewModel @Inject constructor(
    private val getMeUseCase: GetMeUseCase,
    private val getAssignedRequestUseCase: GetAssignedRequestUseCase,
    private val getNewlyAssignedRequestUseCase: GetNewlyAssignedRequestUseCase,
    private val addLanguagePopupUseCase: AddLanguagePopupUseCase,
    private val proTranslatorBannerUseCase: BecomingProTranslatorBannerUseCase
) : MVIViewModel<ParticipateHomeIntent, ParticipateHomeState, ParticipateHomeEffect>() {
    /**
     * Starts from a default state, so `user` stays unset until `Setup` or `Refresh` has run.
     */
    override fun createInitialState(): ParticipateHomeState = ParticipateHomeState()

    /**
     * Each intent maps to exactly one handler, and every handler is suspend or synchronous within
     * this call.
     */
    override suspend fun processIntent(intent: ParticipateHomeIntent) {
        when (intent) {
            ParticipateHomeIntent.Setup -> {
                setup()
            }
            ParticipateHomeIntent.FetchNextPage -> {
                fetchNextPage()
            }
            ParticipateHomeIntent.Refresh -> {
                refresh()
            }
            ParticipateHomeIntent.AddLanguageDialogLaterBtnClicked -> {
                updateAddLanguageDialogDelayTimeStamp()
            }
            ParticipateHomeIntent.ProBannerCloseBtnClicked -> {
                shutDownProTranslatorBanner()
            }
            is ParticipateHomeIntent.FeedActionButtonClicked -> {
                onFeedButtonClicked(intent.action)
            }
            ParticipateHomeIntent.MenuEventClicked -> {
                checkValidation()
            }
        }
    }

    /**
     * The user is stored before the first page is fetched, so `checkValidation` only acts once
     * setup has succeeded. If `getMe` fails, the exception stops setup before any feed request is
     * made.
     */
    private suspend fun setup() {
        val me = when (val result = getMeUseCase.invoke(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        val showProBanner = hasToShowProTranslatorBanner()

        setState { copy(user = me, visibleProTranslatorBanner = showProBanner) }

        fetchFirstPage()
        showPopupsIfNeeded()
    }

    /**
     * A null key requests the first page. A null `nextKey` in the response is stored as "" with
     * pagination ended; for example, a response key of "abc" is stored as "abc" with
     * `endOfPaginationReached` false.
     */
    private suspend fun fetchFirstPage() {
        val items =
            fetchAssignedRequests(null)

        setState {
            copy(
                loadState = LoadState.Loaded,
                items = banners() + items.items.toUiModel(),
                nextKey = items.nextKey ?: "",
                endOfPaginationReached = items.nextKey == null
            )
        }
    }

    private suspend fun fetchNextPage() {
        // Without this guard, a call after the last page would send the stored "" key back to the
        // use case.
        if (state.value.endOfPaginationReached) return

        val items =
            fetchAssignedRequests(state.value.nextKey)

        // New items are appended to the current list, so banners and earlier pages keep their
        // positions.
        val uiModels = items.items.toUiModel()
        setState {
            copy(
                items = this.items + uiModels,
                nextKey = items.nextKey ?: "",
                endOfPaginationReached = items.nextKey == null
            )
        }
    }

    private suspend fun showPopupsIfNeeded() {
        checkAddLanguagePopup()
    }

    /**
     * The use case reports through a boolean callback, and the popup effect is emitted only when
     * it passes true.
     */
    private suspend fun checkAddLanguagePopup(): Result<None> =
        addLanguagePopupUseCase.invoke(
            AddLanguagePopupUseCase.Action.Check {
                if (it) setEffect(CheckAddLanguagePopupEffect)
            }
        )

    /**
     * `Refreshing` is set first so the UI can show progress while the user and both request lists
     * are reloaded.
     */
    private suspend fun refresh() {
        setState { copy(loadState = LoadState.Refreshing) }

        val me = when (val result = getMeUseCase.invoke(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        // Newly assigned requests are loaded before the regular first page. The result is mapped
        // to UI items and passed to the refresh toast.
        val newlyAssignedRequest = fetchNewlyAssignedRequest()
        val items = fetchAssignedRequests(null)
        setState { copy(user = me) }

        // Newly assigned requests are separated from the rest of the feed
        val list = banners() +
                    newlyAssignedRequest.let {
                        (if (it.isNotEmpty()) it + ParticipateFeedUiModel.Separator() else emptyList())
                    } + items.items.toUiModel()

        // Replaces the list rather than appending to it, so pages loaded earlier are dropped. With
        // two new requests, the list becomes banners, then n1, n2 and a `Separator`, then the
        // first page. With none, no separator is added.
        setState {
            copy(
                items = list,
                nextKey = items.nextKey ?: "",
                endOfPaginationReached = items.nextKey == null,
                user = me,
                loadState = LoadState.Loaded
            )
        }
        // The toast text is built from the newly assigned list, so it can reflect how many new
        // requests arrived.
        setToastEffect(RefreshMessageText(newlyAssignedRequest))
    }

    /**
     * Shared by the first-page, next-page and refresh paths. A null key means the first page, and
     * a failure is rethrown.
     */
    private suspend fun fetchAssignedRequests(
        nextKey: String?
    ): ListResult.PagingList<ArchiveFeed> {
        val result = getAssignedRequestUseCase.invoke(GetAssignedRequestUseCase.Params(nextKey))

        return when (result) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Wraps each newly assigned request in the same `Item` model the main feed uses.
     */
    private suspend fun fetchNewlyAssignedRequest(): List<ParticipateFeedUiModel> {
        val result = getNewlyAssignedRequestUseCase.invoke(Unit)
        return when (result) {
            is Result.Success -> {
                result.data.list.toUiModel()
            }
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Submit actions look up the feed entry whose id equals `action.value`. If there is no match,
     * or the entry is not an `Item`, no navigation effect is sent. Select actions and any other
     * action are ignored.
     */
    private fun onFeedButtonClicked(action: FeedButtonAction) {
        when (action) {
            is FeedButtonAction.TranslateSelect, is FeedButtonAction.ProofreadSelect -> {
                // Selection needs no handling here
            }
            is FeedButtonAction.TranslateSubmit -> {
                (state.value.items.find { it.id == action.value } as? ParticipateFeedUiModel.Item)
                    ?.apply { setEffect(OnFeedButtonClickedNavigateTranslateEffect(this, action)) }
            }
            is FeedButtonAction.ProofreadSubmit -> {
                (state.value.items.find { it.id == action.value } as? ParticipateFeedUiModel.Item)
                    ?.apply { setEffect(OnFeedButtonClickedNavigateProofreadEffect(this, action)) }
            }
            is FeedButtonAction.ShowToast -> {
                setToastEffect(OnFeedButtonClickedToastEffect(action))
            }
            else -> Unit
        }
    }

    /**
     * Reads the stored flag through the `Get` action, and a failure is rethrown.
     */
    private suspend fun hasToShowProTranslatorBanner(): Boolean {
        val result =
            proTranslatorBannerUseCase.invoke(BecomingProTranslatorBannerUseCase.Action.Get)

        return when (result) {
            is Result.Success -> result.data.value
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Runs the `Update` action when "later" is chosen on the add-language dialog; its result is
     * discarded.
     */
    private suspend fun updateAddLanguageDialogDelayTimeStamp() {
        addLanguagePopupUseCase.invoke(AddLanguagePopupUseCase.Action.Update)
    }

    /**
     * The dismissal is persisted through the use case before the banner is hidden in state. The
     * feed items are carried over unchanged.
     */
    private suspend fun shutDownProTranslatorBanner() {
        proTranslatorBannerUseCase.invoke(BecomingProTranslatorBannerUseCase.Action.Update)
        val items = state.value.items
        setState { copy(items = items, visibleProTranslatorBanner = false) }
    }

    /**
     * Each entry is keyed by its `ArchiveFeed` id, which is the id `onFeedButtonClicked` matches
     * against.
     */
    fun List<ArchiveFeed>.toUiModel() = map { ParticipateFeedUiModel.Item(it.id, it) }
    /**
     * Reads the current state, so it reflects whatever flags are set at the time it is called. It
     * yields an `AddLanguageBanner` only when `visibleAddLanguageBanner` is true, and otherwise an
     * empty list.
     */
    fun banners(): List<ParticipateFeedUiModel> {
        val state = state.value

        val list = mutableListOf<ParticipateFeedUiModel>()
        if (state.visibleAddLanguageBanner) list.add(ParticipateFeedUiModel.AddLanguageBanner())
        return list
    }

    /**
     * Does nothing while `user` is null. Otherwise it navigates when the email is valid, or emits
     * the email effect carrying the user.
     */
    private fun checkValidation() {
        state.value.user?.apply {
            if (hasValidEmail) setEffect(CheckValidationNavigateEffect)
            else setEffect(CheckValidationEmailEffect(this))
        }
    }
}
