/*
 * Identifies one proofread response by its request id and response id.
 */
package com.torberex.entity.payload

data class ProofreadResponsePayload(
    val requestId: Long,
    val responseId: Long
)
