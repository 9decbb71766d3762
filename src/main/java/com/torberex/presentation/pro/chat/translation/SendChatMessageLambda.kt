/*
 * After a send completes, this code reloads the request's messages, marks the chat as read, then
 * emits a scroll-to-bottom effect, in that order inside one launched job.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.domain.model.None
import com.torberex.domain.usecase.pro.GetProTranslateChatMessagesUseCase

private class SendChatMessageLambda(
    private val model: ProTranslateChatViewModel,
    private val loaded: ProTranslateChatState.Loaded
) : suspend (None) -> Unit {
    /**
     * The None argument is ignored; the request id comes from the captured loaded state.
     */
    override suspend fun invoke(none: None) {
        model.launchLatest("onCompleteSendChat") {
                model.getChatMessages(
                    GetProTranslateChatMessagesUseCase.Params(
                        reqId = loaded.detail.requestId
                    )
                )
                model.readChat(loaded.detail.requestId)
                model.setEffect {
                    ProTranslateChatEffect.ScrollToBottom
                }
        }
    }
}
