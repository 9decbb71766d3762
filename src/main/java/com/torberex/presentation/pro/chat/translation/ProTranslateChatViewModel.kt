/*
 * Drives a chat screen tied to one translation request, with every screen change expressed through
 * state and effects. Setup fetches the current user, then the request detail, then the newest
 * message page, marks the chat read and builds the Loaded state. Until that happens, every handler
 * except Setup finds the state still Loading and returns, although sending first cancels its keyed
 * job. Sending, refreshing and paging all reuse the Loaded state's request id, user id and
 * language code. Each message page passes through toChatUiModel, addNoticeIfLast and
 * applyVisibility before it reaches chatList.
 */
package com.torberex.presentation.pro.chat.translation

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.pro.GetProTranslateChatMessagesUseCase
import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase
import com.torberex.domain.usecase.pro.ReadProTranslateChatMessageUseCase
import com.torberex.domain.usecase.pro.SendProTranslateChatMessageUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.pro.getProEstimatedCost
import com.torberex.presentation.common.pro.proProgressBar
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.model.addNoticeIfLast
import com.torberex.presentation.pro.model.applyVisibility
import com.torberex.presentation.pro.model.toChatUiModel
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import javax.inject.Inject

@HiltViewModel
class ProTranslateChatViewModel @Inject constructor(
    private val getProTranslationDetailUseCase: GetProTranslationDetailUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val getProTranslateChatMessagesUseCase: GetProTranslateChatMessagesUseCase,
    private val readProTranslateChatMessageUseCase: ReadProTranslateChatMessageUseCase,
    private val sendProTranslateChatMessageUseCase: SendProTranslateChatMessageUseCase,
) : MVIViewModel<ProTranslateChatIntent, ProTranslateChatState, ProTranslateChatEffect>() {

    /**
     * The screen stays Loading until the Setup intent completes, so Setup has to arrive before any
     * other intent can do anything.
     */
    override fun createInitialState(): ProTranslateChatState.Loading {
        return ProTranslateChatState.Loading
    }

    override suspend fun processIntent(intent: ProTranslateChatIntent) {
        when (intent) {
            is ProTranslateChatIntent.BtnOkClicked -> sendChatMessage(intent.message)
            is ProTranslateChatIntent.Setup -> setUp(intent.reqId)
            // Paging backwards is not suspending: loadChatList launches its own coroutine, so this
            // branch returns before the older page arrives.
            ProTranslateChatIntent.LoadMoreChatList -> loadChatList()
            ProTranslateChatIntent.ProfileClicked -> navigateToUserProfile()
            ProTranslateChatIntent.NewMessageReceived -> refreshMessages()
            ProTranslateChatIntent.RequestInfoClicked -> navigateToRequestSummary()
        }
    }

    private suspend fun sendChatMessage(
        message: String
    ) {
        cancelAndJoinLaunchLatestJob("onCompleteSendChat")
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        // A blank or whitespace-only message such as "   " is dropped here, before the send use
        // case is called.
        if (message.isBlank()) return
        val params =
            SendProTranslateChatMessageUseCase.Params(loadedState.detail.requestId, loadedState.userId, message)
        val result = sendProTranslateChatMessageUseCase(params)
        // The block refetches the newest page through getChatMessages, which replaces the whole
        // chat list and restarts the paging cursor.
        onCompleteSuspend(result) {
            getChatMessages(GetProTranslateChatMessagesUseCase.Params(loadedState.detail.requestId))
        }
    }

    private fun navigateToRequestSummary() {
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        val params = loadedState.detail.toRequestSummaryParams()
        setEffect { ProTranslateChatEffect.NavigateToRequestSummary(params) }
    }

    private fun loadChatList() {
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        // This guard keeps an in-flight load from being repeated and stops any request once the
        // oldest page has been reached.
        if (loadedState.isLoading || loadedState.endOfPaginationReached) return
        launch {
            setState { loadedState.copy(isLoading = true) }

            val params = GetProTranslateChatMessagesUseCase.Params(
                loadedState.detail.requestId,
                loadedState.beforeId,
            )
            val result = getProTranslateChatMessagesUseCase(params)
            when (result) {
                is Result.Success -> setState {
                    val chatItems = result.data.items.toChatUiModel(loadedState.userId, loadedState.systemLangCode)
                    // Older messages are appended after the ones already shown. The notice is
                    // added only when this page is the last, and visibility is recomputed over the
                    // combined list.
                    val items = (loadedState.chatList + chatItems.addNoticeIfLast(
                        result.data.endOfPaginationReached(),
                        loadedState.detail,
                        loadedState.systemLangCode,
                        loadedState.userId,
                    )).applyVisibility()
                    // The next cursor is the one the page gives, past its oldest message.
                    loadedState.copy(
                        chatList = items,
                        beforeId = result.data.nextKey,
                        endOfPaginationReached = result.data.endOfPaginationReached(),
                        isLoading = false,
                    )
                }
                is Result.Failure -> {
                    // isLoading is cleared before rethrowing so that a later LoadMoreChatList
                    // passes the guard and can retry.
                    setState { loadedState.copy(isLoading = false) }
                    throw result.exception
                }
            }
        }
    }

    private fun navigateToUserProfile() {
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        // When isTranslator() holds, this opens the requester's profile. Otherwise it opens the
        // translator's profile, and does nothing while no translator is assigned.
        if (loadedState.isTranslator()) setEffect { ProTranslateChatEffect.NavigateToUserProfile(loadedState.detail.user.id) }
        else loadedState.detail.translator?.id?.let { setEffect { ProTranslateChatEffect.NavigateToUserProfile(it) } }
    }

    private suspend fun setUp(reqId: Long) {
        // A failure to load the user or the request detail is thrown and leaves the state Loading.
        // A failure to load messages is tolerated further down.
        val meResult = getMeUseCase(CachePolicy(CachePolicy.Type.Always))
        val me = when (meResult) {
            is Result.Success -> meResult.data
            is Result.Failure -> throw meResult.exception
        }

        val detailResult = getProTranslationDetailUseCase(reqId)
        val detail = when (detailResult) {
            is Result.Success -> detailResult.data
            is Result.Failure -> throw detailResult.exception
        }

        // Whether the current user is the requester is computed here by comparing ids.
        val isTranslator = me.id == detail.user.id
        val params = GetProTranslateChatMessagesUseCase.Params(reqId)
        val getChatMessagesResult = getProTranslateChatMessagesUseCase(params)

        // The chat is marked read after the first page is fetched and before the Loaded state is
        // built. Its result is not checked.
        readChat(reqId)
        setState {
            val pagingList = (getChatMessagesResult as? Result.Success)?.data
            // A failed first page counts as the last one.
            val isLastPage = pagingList?.endOfPaginationReached() ?: true
            // If the fetch failed the item list is empty, so the chat list holds at most the
            // notice that addNoticeIfLast may add.
            val chatList = pagingList?.items.orEmpty()
                .toChatUiModel(me.id, me.systemLanguage.code)
                .addNoticeIfLast(
                    isLastPage,
                    detail,
                    me.systemLanguage.code,
                    me.id,
                )
            ProTranslateChatState.Loaded(
                detail = detail,
                input = "",
                userId = me.id,
                systemLangCode = me.systemLanguage.code,
                progressInfo = proProgressBar(detail.status, detail.progressInPercent),
                createdDate = DateUtils.getLocalizedAgoTimeString(detail.createDate),
                langPair = LanguagePair(detail.fromLanguage, detail.toLanguage),
                profileUrl = if (detail.isMyRequest) detail.translator?.photoUrl else detail.user.photoUrl,
                userName = if (detail.isMyRequest) detail.translator?.name else detail.user.name,
                cost = getProEstimatedCost(detail.isOpenApi, detail.assignees, detail.paymentInfo, detail.isMyRequest),
                chatList = chatList.applyVisibility(),
                beforeId = pagingList?.nextKey,
                endOfPaginationReached = isLastPage,
            )
        }
        // ScrollToBottom is sent only after the state is set, so the list is populated when it
        // scrolls to the newest message.
        setEffect { ProTranslateChatEffect.ScrollToBottom }
    }

    private suspend fun refreshMessages() {
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        val params = GetProTranslateChatMessagesUseCase.Params(loadedState.detail.requestId)
        getChatMessages(params)
        // The scroll follows the refetch, so it lands on the refreshed newest page.
        setEffect { ProTranslateChatEffect.ScrollToBottom }
    }

    internal suspend fun readChat(reqId: Long) {
        readProTranslateChatMessageUseCase(ReadProTranslateChatMessageUseCase.Params(reqId))
    }

    internal suspend fun getChatMessages(
        params: GetProTranslateChatMessagesUseCase.Params
    ) {
        val loadedState = state.value as? ProTranslateChatState.Loaded ?: return
        val getChatMessagesResult = getProTranslateChatMessagesUseCase(params)
        setState {
            // On failure the Loaded state is returned unchanged, so no error reaches the user
            // here.
            if (getChatMessagesResult !is Result.Success) return@setState loadedState
            val chatList = getChatMessagesResult.data.items.toChatUiModel(loadedState.userId, loadedState.systemLangCode)
            val items = chatList.addNoticeIfLast(
                getChatMessagesResult.data.endOfPaginationReached(),
                loadedState.detail,
                loadedState.systemLangCode,
                loadedState.userId,
            )
            // The list is replaced by the newest page only, which drops older pages loaded
            // earlier. beforeId resets to this page's key, so paging restarts from here.
            loadedState.copy(
                chatList = items.applyVisibility(),
                beforeId = getChatMessagesResult.data.nextKey,
                endOfPaginationReached = getChatMessagesResult.data.endOfPaginationReached()
            )
        }
    }
}
