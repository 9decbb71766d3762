/*
 * Extends archive feeds with a status, participant responses, a point value, text content and
 * flags for participation, reporting and secrecy.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.ParticipantResponse

sealed interface LiteFeed : ArchiveFeed {
    val status: LiteStatus
    val responses: List<ParticipantResponse>
    val point: Int
    val canParticipate: Boolean
    val canReport: Boolean
    val content: String
    val isSecret: Boolean
}
