/*
 * Narrows lite feeds to participate-type status and adds an optional own response.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.ParticipantResponse

sealed interface LiteParticipateFeed : LiteFeed {
    /**
     * Status must be the participate subtype of LiteStatus, not any LiteStatus.
     */
    override val status: LiteStatus.LiteParticipateStatus
    val myResponse: ParticipantResponse?
}
