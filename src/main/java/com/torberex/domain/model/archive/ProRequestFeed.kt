/*
 * Marks request-side feeds by narrowing the inherited status type to ProRequestStatus.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.pro.ProStatus

sealed interface ProRequestFeed : ProFeed {
    override val status: ProStatus.ProRequestStatus
}
