/*
 * Returns a reducer that gives a copy of the captured Loaded state with the same item list.
 */
package com.torberex.presentation.pro.chat.proofread

@Suppress("FunctionNaming")
internal fun UpdateMessageReadStateUpdate(
    loaded: ProProofreadChatState.Loaded
) = { _: ProProofreadChatState ->
    loaded.copy(
        items = loaded.items
    )
}
