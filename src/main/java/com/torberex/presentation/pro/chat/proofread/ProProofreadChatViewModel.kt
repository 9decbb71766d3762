/*
 * Drives the proofread chat screen as an MVI view model, where processIntent routes each intent to
 * one handler. setUp opens the chat room and loads the request detail, then replaces the Loading
 * state with the state built from both. Every other state-changing handler and both navigation
 * handlers do nothing unless the state is already Loaded. The message list keeps the newest item
 * first, and paging appends fetched items at the end. onCleared blocks until the room is closed.
 */
package com.torberex.presentation.pro.chat.proofread

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import com.torberex.domain.ext.getOrThrow
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.pro.ChatEvent
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.usecase.pro.CloseProofreadChatUseCase
import com.torberex.domain.usecase.pro.GetNextProofreadChatMessagesUseCase
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase
import com.torberex.domain.usecase.pro.OpenProofreadChatUseCase
import com.torberex.domain.usecase.pro.SendProofreadChatMessageUseCase
import com.torberex.domain.usecase.pro.SendProofreadChatTypingUseCase
import com.torberex.domain.util.succeeded
import com.torberex.presentation.pro.model.ProofreadChatMessageState
import com.torberex.presentation.pro.model.refine
import com.torberex.presentation.pro.model.toState
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class ProProofreadChatViewModel @Inject constructor(
    private val getProProofreadDetailUseCase: GetProProofreadDetailUseCase,
    private val openProofreadChatUseCase: OpenProofreadChatUseCase,
    private val closeProofreadChatRoomUseCase: CloseProofreadChatUseCase,
    private val getNextProofreadChatMessagesUseCase: GetNextProofreadChatMessagesUseCase,
    private val sendProofreadChatTypingUseCase: SendProofreadChatTypingUseCase,
    private val sendProofreadChatMessageUseCase: SendProofreadChatMessageUseCase,
) : MVIViewModel<ProProofreadChatIntent, ProProofreadChatState, ProProofreadChatEffect>() {

    override fun createInitialState(): ProProofreadChatState.Loading = ProProofreadChatState.Loading

    /**
     * Intents not matched by any branch fall through to the else branch and are ignored.
     */
    override suspend fun processIntent(intent: ProProofreadChatIntent) {
        when (intent) {
            is ProProofreadChatIntent.Setup -> setUp(intent.requestId)
            is ProProofreadChatIntent.OnNewMessage -> onNewMessage(intent.message)
            is ProProofreadChatIntent.OnMessageRead -> updateMessageReadState(intent.lastReadMsgId)
            is ProProofreadChatIntent.OnOpponentTyping -> onOpponentTyping(intent.typing)
            is ProProofreadChatIntent.OnUserTyping -> sendTypingState(intent.typing)
            is ProProofreadChatIntent.OnInputChanged -> onInputChanged(intent.input)

            is ProProofreadChatIntent.SendBtnClicked -> sendMessage()
            ProProofreadChatIntent.FetchNextPage -> fetchNextPage()

            ProProofreadChatIntent.RequesterProfileClicked -> navigateToProfile()
            ProProofreadChatIntent.OnRequestSummaryClicked -> navigateToRequestSummary()
            else -> Unit
        }
    }

    private suspend fun setUp(requestId: Long) {
        // The room is opened and awaited before the detail request starts, so the two calls run
        // one after the other. A failure in either call is thrown out of setUp instead of being
        // turned into state.
        val room = viewModelScope.async {
            when (val result = openProofreadChatUseCase(requestId)) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        }.await()
        val detail = viewModelScope.async { getProProofreadDetailUseCase(requestId) }.await().getOrThrow()

        // SetUpStateUpdate is built from the room and detail and applied to the current state to
        // produce the next one.
        setState {
            SetUpStateUpdate(room, detail)(this)
        }
    }

    private fun onNewMessage(message: ProofreadChatMessage) {
        val loadedState = (state.value as? ProProofreadChatState.Loaded) ?: return
        // Newest message goes to the front of the list
        val newItems = loadedState.items.toMutableList()
        newItems.add(0, message.toState())
        // refine runs after the insert, so it also covers the new first item.
        newItems.refine()

        setState { loadedState.copy(items = newItems) }
    }

    private fun updateMessageReadState(lastReadMsgId: Long) {
        val state = (state.value as? ProProofreadChatState.Loaded) ?: return
        // Marks the user's own messages as read in place, up to and including lastReadMsgId. For
        // example, with lastReadMsgId 10, messages 7 and 10 are marked but 11 is not. Opponent
        // messages are left as they are.
        state.items.map {
            if (it is ProofreadChatMessageState.MeState) {
                if (it.messageId <= lastReadMsgId) {
                    it.visibleRead = true
                }
            }
        }

        // The new state gets a fresh copy of the list holding the same message objects that were
        // just updated.
        setState { state.copy(items = state.items.toList()) }
    }

    private fun onOpponentTyping(typing: ChatEvent.OpponentTyping) {
        val state = state.value as? ProProofreadChatState.Loaded ?: return

        setState { OpponentTypingStateUpdate(state, typing)(this) }
    }

    private suspend fun fetchNextPage() {
        val state = (state.value as? ProProofreadChatState.Loaded) ?: return
        val nextKey = state.nextKey
        // A null or empty key means there is no further page, so nothing is fetched.
        if (nextKey.isNullOrEmpty()) return

        val messageList =
            when (val result = getNextProofreadChatMessagesUseCase(GetNextProofreadChatMessagesUseCase.Params(nextKey))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }

        val newMessages = messageList.toState(detail = state.details)
        // Fetched items go after the current ones, and nextKey is replaced by the page's own key.
        // Once a page returns a null or empty key, further FetchNextPage intents stop at the check
        // above.
        setState { state.copy(items = state.items + newMessages, nextKey = messageList.nextKey) }
    }

    /**
     * Runs in its own coroutine, and its result is not checked.
     */
    private fun sendTypingState(isTyping: Boolean) = viewModelScope.launch {
        sendProofreadChatTypingUseCase(isTyping)
    }

    private fun onInputChanged(newInput: String) {
        val state = state.value as? ProProofreadChatState.Loaded ?: return
        setState { state.copy(input = state.input.copy(value = newInput)) }
    }

    private fun sendMessage() {
        val state = state.value as? ProProofreadChatState.Loaded ?: return
        viewModelScope.launch {
            // The text to send is read from the state captured when the button was clicked.
            val sent = state.input.value
            val result = sendProofreadChatMessageUseCase(sent)
            if (result.succeeded) {
                setState {
                    // If the state has left Loaded by the time the send finishes, it is kept
                    // unchanged.
                    val current = this as? ProProofreadChatState.Loaded ?: return@setState this
                    // Input typed while the send was in flight is kept. For example, if "hi" was
                    // sent and the field now holds "hi there", it is not cleared.
                    if (current.input.value != sent) return@setState current
                    current.copy(input = current.input.copy(value = ""))
                }
            }
        }
    }

    // Closes the chat room synchronously before the view model is torn down
    override fun onCleared() = runBlocking {
        // The close call finishes before super.onCleared runs.
        closeProofreadChatRoomUseCase(Unit)
        super.onCleared()
    }

    private fun navigateToRequestSummary() {
        val state = state.value as? ProProofreadChatState.Loaded ?: return

        // Summary navigation parameters come only from the loaded request details.
        val params = state.details.toRequestSummaryParams()
        setEffect { ProProofreadChatEffect.NavigateToRequestSummary(params) }
    }

    private fun navigateToProfile() {
        val state = state.value as? ProProofreadChatState.Loaded ?: return
        // No navigation effect is emitted when the header has no profile.
        val id = state.header.profile?.id ?: return

        setEffect { ProProofreadChatEffect.NavigateToProfile(id) }
    }
}
