/*
 * Reports a request by its id together with a numeric reason id.
 */
package com.torberex.entity.payload

data class ReportRequestPayload(
    val requestId: Long,
    val reasonId: Int
)
