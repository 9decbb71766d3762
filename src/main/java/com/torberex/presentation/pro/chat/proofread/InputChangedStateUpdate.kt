/*
 * Returns a reducer that sets only the input text of the captured Loaded state and ignores its
 * argument.
 */
package com.torberex.presentation.pro.chat.proofread

@Suppress("FunctionNaming")
internal fun InputChangedStateUpdate(
    loaded: ProProofreadChatState.Loaded,
    newInput: String
) = { _: ProProofreadChatState ->
    loaded.copy(
        input = loaded.input.copy(
            value = newInput
        )
    )
}
