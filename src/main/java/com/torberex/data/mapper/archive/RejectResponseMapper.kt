/*
 * Turns a RejectReasonResponse into a RejectReason. A null key or memo becomes an empty string,
 * while proRejId and reject_description pass through unchanged.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.RejectReasonResponse
import com.torberex.domain.model.request.RejectReason

val RejectReasonResponseMapper = Mapper<RejectReasonResponse, RejectReason> {
    RejectReason(
        id = it.proRejId,
        key = it.rejectReasonKey ?: "",
        description = it.reject_description,
        memo = it.rejectReasonMemo ?: ""
    )
}
