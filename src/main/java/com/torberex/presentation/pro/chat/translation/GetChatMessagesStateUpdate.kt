/*
 * Turns a page of chat messages into a new loaded state. The page's items become UI models,
 * visibility is applied to them, and a notice may be appended based on the page's end flag. The
 * page's next key and end flag are stored alongside the list.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.presentation.pro.model.addNoticeIfLast
import com.torberex.presentation.pro.model.applyVisibility
import com.torberex.presentation.pro.model.toChatUiModel

// A failed response is rethrown instead of producing a state.
private fun <T : DomainModel> Result<T>.dataOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> throw exception
}

private class GetChatMessagesStateUpdate(
    private val loaded: ProTranslateChatState.Loaded,
    private val response: Result<ListResult.PagingList<ProChatMessageEntity>>
) : (ProTranslateChatState) -> ProTranslateChatState {
    override fun invoke(current: ProTranslateChatState): ProTranslateChatState {
        // If the response is a failure, its exception is thrown here, before any state is built,
        // so no partial copy is ever returned.
        val chatUiModelList = response.dataOrThrow().run {
            items.toChatUiModel(loaded.userId, loaded.systemLangCode)
                .applyVisibility()
                .addNoticeIfLast(
                    endOfPaginationReached(),
                    loaded.detail,
                    loaded.systemLangCode,
                    loaded.userId
                )
        }

        // The copy starts from the captured loaded state, not from current, so any fields changed
        // in current since capture are replaced.
        return loaded.copy(
            chatList = chatUiModelList,
            beforeId = response.dataOrThrow().nextKey,
            endOfPaginationReached = response.dataOrThrow().endOfPaginationReached(),
        )
    }
}
