/*
 * Declares read-only properties for a reply's selection status code and its participant.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.remote.archive.LiteParticipantResponse

interface LiteReplyStatusResponse {
    val selectionStatusCode: String
    val participant: LiteParticipantResponse
}
