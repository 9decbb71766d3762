/*
 * Holds two non-null Long ids: a request id and a comment id.
 */
package com.torberex.entity.payload

data class ProofreadCommentDeletePayload(
    val requestId: Long,
    val commentId: Long
)
