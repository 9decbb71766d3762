/*
 * Narrows ProFeed so that participation entries expose a ProStatus.ProParticipateStatus.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.pro.ProStatus

sealed interface ProParticipateFeed : ProFeed {
    override val status: ProStatus.ProParticipateStatus
}
