/*
 * Identifies one response inside a proofread request by the pair of request id and response id.
 */
package com.torberex.core.data.remote.model.payload

data class ProofreadResponsePayload(
    val requestId: Long,
    val responseId: Long
)
