/*
 * Pairs a proofread request id with the text of a comment.
 */
package com.torberex.entity.payload

data class ProofreadCommentSubmitPayload(
    val requestId: Long,
    val commentContent: String
)
