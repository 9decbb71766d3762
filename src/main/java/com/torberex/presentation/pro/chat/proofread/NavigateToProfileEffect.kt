/*
 * Returns a producer of a NavigateToProfile effect that carries the given id.
 */
package com.torberex.presentation.pro.chat.proofread

@Suppress("FunctionNaming")
internal fun NavigateToProfileEffect(id: Long): () -> ProProofreadChatEffect {
    return { ProProofreadChatEffect.NavigateToProfile(id) }
}
