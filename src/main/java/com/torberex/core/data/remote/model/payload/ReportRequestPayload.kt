/*
 * Pairs a request id with a report reason id and has no annotations, so both keep their property
 * names.
 */
package com.torberex.core.data.remote.model.payload

data class ReportRequestPayload(
    val requestId: Long,
    val reasonId: Int
)
