/*
 * Drives the proofread home screen by sending each intent to one handler that calls use cases and
 * then either rewrites ProofreadHomeState or emits a one-off ProofreadHomeEffect. SetUp and
 * Refresh load the recent proofread language, the user and the first page of waiting proofread
 * requests. LoadMoreItemList then appends later pages using the stored nextKey. Both loads share
 * the isLoading flag: each skips its work while the flag is set, and each clears it when its job
 * ends. Guests receive only the language and never page.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.ext.getOrThrow
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.archive.ArchiveQuery
import com.torberex.domain.usecase.archive.GetArchiveHistoriesUseCase
import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase
import com.torberex.domain.usecase.user.GetUserPrivateInfoUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.util.EmailUtils
import com.torberex.presentation.proofread.model.ProofreadGuideItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProofreadHomeViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getArchiveHistories: GetArchiveHistoriesUseCase,
    private val getRecentProofreadLanguage: GetRecentProofreadLanguageUseCase,
    private val getUserPrivateInfo: GetUserPrivateInfoUseCase,
) : MVIViewModel<ProofreadHomeIntent, ProofreadHomeState, ProofreadHomeEffect>() {

    override fun createInitialState(): ProofreadHomeState {
        return ProofreadHomeState()
    }

    override suspend fun processIntent(intent: ProofreadHomeIntent) {
        when (intent) {
            ProofreadHomeIntent.SetUp -> setUp()
            ProofreadHomeIntent.Refresh -> refresh()
            ProofreadHomeIntent.LoadMoreItemList -> loadMoreItems()
            ProofreadHomeIntent.HistoryClicked -> navigateHistory()
            ProofreadHomeIntent.VerificationClicked -> navigateToVerification()
            is ProofreadHomeIntent.FeedActionButtonClicked -> onFeedButtonClicked(intent.action)
        }
    }

    private suspend fun setUp() {
        // A SetUp or Refresh that arrives while any load is marked does nothing.
        if (state.value.isLoading) return
        launchLatest(key = SET_UP_KEY) {
            setState { copy(isLoading = true) }
            // The language is fetched first so that both the guest branch and the member branch
            // can store it.
            val recentLanguages = getRecentProofreadLanguage(Unit).getOrThrow()
            // If either getOrThrow call throws, the block ends early and the completion handler
            // below still clears isLoading.
            val user = getUserUseCase(CachePolicy(CachePolicy.Type.Always)).getOrThrow()
            // Guests get no waiting proofread list, only the recent language
            if (user !is UserEntity.MeEntity) {
                setState {
                    copy(isGuest = true, inputLanguage = recentLanguages)
                }
                return@launchLatest
            }
            // Unlike loadMoreItems, no nextKey is passed, so this always requests the first page
            // of waiting proofread requests across all service types.
            val proofreadList = getArchiveHistories(
                GetArchiveHistoriesUseCase.Params(
                    query = ArchiveQuery(
                        serviceType = RequestServiceType.All,
                        requestType = RequestType.Proofread,
                        feedType = FeedType.Request,
                        status = FeedStatus.Waiting,
                    ),
                ),
            ).getOrThrow()
            // The list is replaced rather than appended, so a refresh drops earlier pages and
            // resets nextKey and endOfPaginationReached from this page.
            setState {
                copy(
                    isGuest = false,
                    user = user,
                    inputLanguage = recentLanguages,
                    guide = listOf(ProofreadGuideItem(user.email, user.hasValidEmail, user.hasValidPhone)),
                    proofreadList = proofreadList.items,
                    nextKey = proofreadList.nextKey,
                    endOfPaginationReached = proofreadList.endOfPaginationReached(),
                )
            }
        }.invokeOnCompletion {
            // This handler runs on normal finish, on the guest early return, on failure and on
            // cancellation.
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun refresh() {
        // Refresh reuses setUp, so it shares the isLoading guard and reloads from the first page.
        setUp()
    }

    private suspend fun loadMoreItems() {
        // This snapshot is read once, and its nextKey is the key sent with the request even though
        // the launched block runs later.
        val currentState = state.value
        if (currentState.isGuest) {
            // For guests, a running "load" job is cancelled and awaited before the guest check
            // below returns.
            cancelAndJoinLaunchLatestJob("load")
        }
        if (currentState.isLoading) return
        // Once the last page has been received, no further request is made.
        if (currentState.endOfPaginationReached) return
        if (currentState.isGuest) return

        launchLatest(key = "load") {
            // The flag is set inside the job, so the isLoading guard above only blocks calls made
            // after this point.
            setState(LoadMoreItemsLoadingUpdate)
            val response = getArchiveHistories(
                GetArchiveHistoriesUseCase.Params(
                    nextKey = currentState.nextKey,
                    query = ArchiveQuery(
                        serviceType = RequestServiceType.All,
                        requestType = RequestType.Proofread,
                        feedType = FeedType.Request,
                        status = FeedStatus.Waiting,
                    ),
                ),
            ).getOrThrow()
            // Appends the page and advances nextKey from the response.
            setState(LoadMoreItemsResponseUpdate(response))
        }.invokeOnCompletion {
            // Clears isLoading however the page job ends, as in setUp.
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun navigateHistory() {
        // Guests are routed to sign in and members are routed to their history.
        val effect = when (getUserUseCase(CachePolicy(CachePolicy.Type.Always)).getOrThrow()) {
            UserEntity.GuestEntity -> ProofreadHomeEffect.NavigateSignIn
            is UserEntity.MeEntity -> ProofreadHomeEffect.NavigateHistory
        }
        setEffect { effect }
    }

    private suspend fun navigateToVerification() {
        getUserPrivateInfo(Unit).getOrThrow().let { userPrivateInfo ->
            val email = userPrivateInfo.email
            // If no provider address can be built from the email, no effect is emitted.
            EmailUtils.createEmailProviderAddressOrNull(email)?.let {
                setEffect(ProofreadHomeNavigateToVerification(it))
            }
        }
    }

    private fun onFeedButtonClicked(action: FeedButtonAction) {
        // Only ProofreadSelect and ShowToast lead to an effect; the other three actions are
        // ignored.
        when (action) {
            is FeedButtonAction.TranslateSubmit,
            is FeedButtonAction.TranslateSelect,
            is FeedButtonAction.ProofreadSubmit,
            -> {
            }

            is FeedButtonAction.ProofreadSelect -> {
                // The item is matched by id among the pages loaded so far, so an id that is not
                // loaded leads to no navigation.
                state.value.proofreadList.firstOrNull { action.value == it.id }?.let {
                    setEffect {
                        ProofreadHomeEffect.NavigateToProofreadDetail(it)
                    }
                }
            }

            is FeedButtonAction.ShowToast -> setToastEffect {
                // The toast shows the message carried by the action.
                action.message
            }
        }
    }

    companion object {
        /**
         * Job key for the setup load, kept apart from the "load" key used for paging.
         */
        private const val SET_UP_KEY = "setup"
    }
}
