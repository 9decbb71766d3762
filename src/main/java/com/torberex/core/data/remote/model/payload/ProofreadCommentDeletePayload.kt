/*
 * Identifies the proofread comment to delete by its request id and comment id.
 */
package com.torberex.core.data.remote.model.payload

data class ProofreadCommentDeletePayload(
    val requestId: Long,
    val commentId: Long
)
