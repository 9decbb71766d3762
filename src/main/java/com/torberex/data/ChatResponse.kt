package com.torberex.data

/**
 * One socket event of the proofread chat with the arguments it arrived with, as
 * ProofreadChatConnection queues it for listen().
 */
internal data class ChatResponse(
    val event: Event,
    val args: Array<out Any>
)
