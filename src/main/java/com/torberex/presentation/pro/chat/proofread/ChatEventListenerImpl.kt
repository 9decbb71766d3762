/*
 * Implements the listener by handing the callback unchanged to the repository's proofread chat
 * subscription, so suspension and delivery follow that call.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.model.pro.ChatEvent
import com.torberex.domain.repository.ProRepository

import javax.inject.Inject

class ChatEventListenerImpl @Inject constructor(
    private val proRepository: ProRepository
) : ChatEventListener {

    override suspend fun listen(action: (ChatEvent) -> Unit) {
        proRepository.listenProofreadChatEvent(action)
    }
}
