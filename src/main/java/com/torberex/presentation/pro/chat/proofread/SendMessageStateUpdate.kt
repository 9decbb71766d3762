/*
 * Returns a reducer that clears the input text after sending and keeps the other input fields as
 * they are.
 */
package com.torberex.presentation.pro.chat.proofread

@Suppress("FunctionNaming")
internal fun SendMessageStateUpdate(loaded: ProProofreadChatState.Loaded) = { _: ProProofreadChatState ->
    loaded.copy(
        input = loaded.input.copy(value = "")
    )
}
