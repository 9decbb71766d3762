/*
 * Callback-based subscription to proofread chat events, each event passed to action.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.model.pro.ChatEvent

interface ChatEventListener {

    suspend fun listen(action: (ChatEvent) -> Unit)

}
