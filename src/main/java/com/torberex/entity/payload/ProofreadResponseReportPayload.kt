/*
 * Reports a proofread response, naming its request, the response and a numeric reason id.
 */
package com.torberex.entity.payload

data class ProofreadResponseReportPayload(
    val requestId: Long,
    val responseId: Long,
    val reasonId: Int
)
