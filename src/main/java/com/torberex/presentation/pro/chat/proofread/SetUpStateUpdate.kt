/*
 * Builds the first Loaded state from a chat room and the proofread details, and ignores whatever
 * state came before.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProofreadChatRoom
import com.torberex.presentation.pro.model.refine
import com.torberex.presentation.pro.model.toState

/**
 * The room's latest messages are turned into message states with the details and then refined,
 * nextKey comes from that same first page, and the input is visible only when the room reports
 * chat as available.
 */
@Suppress("FunctionNaming")
internal fun SetUpStateUpdate(
    room: ProofreadChatRoom,
    details: ProProofreadDetail
) = { _: ProProofreadChatState ->
    ProProofreadChatState.Loaded(
        details = details,
        nextKey = room.latestMessages.nextKey,
        items = room.latestMessages.toState(details).refine(),
        input = ChatInputLayoutState(visible = room.isChatAvailable)
    )
}
