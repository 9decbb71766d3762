/*
 * Builds the loaded state shown after a page of messages arrives. It holds the already-built chat
 * list, the next page key and the end flag, and clears the loading flag.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.presentation.pro.model.ChatUiModel

// A failed response is rethrown instead of producing a state.
private fun <T : DomainModel> Result<T>.dataOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> throw exception
}

private class LoadChatListLoadedState(
    private val response: Result<ListResult.PagingList<ProChatMessageEntity>>,
    private val loaded: ProTranslateChatState.Loaded,
    private val newChatList: List<ChatUiModel>
) : (ProTranslateChatState) -> ProTranslateChatState {
    override fun invoke(current: ProTranslateChatState): ProTranslateChatState {
        // Only the paging fields come from the response, and a failed response throws here instead
        // of returning a state; every other field is copied from the captured loaded state.
        return loaded.copy(
            chatList = newChatList,
            beforeId = response.dataOrThrow().nextKey,
            isLoading = false,
            endOfPaginationReached = response.dataOrThrow().endOfPaginationReached()
        )
    }
}
