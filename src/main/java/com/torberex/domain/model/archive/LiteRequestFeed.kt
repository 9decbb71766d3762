/*
 * Request-side feed contract: status narrowed to LiteRequestStatus, plus a free-request flag.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.lite.LiteStatus

sealed interface LiteRequestFeed : LiteFeed {
    override val status: LiteStatus.LiteRequestStatus
    val isFreeRequest: Boolean
}
