/*
 * Pairs a request id with comment text and has no annotations, so the fields keep their property
 * names.
 */
package com.torberex.core.data.remote.model.payload

data class ProofreadCommentSubmitPayload(val requestId: Long, val commentContent: String)
