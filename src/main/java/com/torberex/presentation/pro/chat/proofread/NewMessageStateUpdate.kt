/*
 * Returns a reducer that replaces the whole message list of the captured Loaded state with
 * newItems, without appending or calling refine.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.presentation.pro.model.ProofreadChatMessageState

@Suppress("FunctionNaming")
internal fun NewMessageStateUpdate(
    loaded: ProProofreadChatState.Loaded,
    newItems: List<ProofreadChatMessageState>
) = { _: ProProofreadChatState ->
    loaded.copy(
        items = newItems
    )
}
