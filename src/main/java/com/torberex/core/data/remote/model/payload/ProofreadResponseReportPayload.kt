/*
 * Names one response inside a request, together with the id of the report reason, and has no
 * annotations.
 */
package com.torberex.core.data.remote.model.payload

data class ProofreadResponseReportPayload(
    val requestId: Long,
    val responseId: Long,
    val reasonId: Int
)
