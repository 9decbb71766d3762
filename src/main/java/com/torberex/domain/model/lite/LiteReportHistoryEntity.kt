/*
 * Domain value for a message with a repeat count and a derived display text.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class LiteReportHistoryEntity(
    val id: Long,
    val count: Int,
    val message: String
) : DomainModel {
    /**
     * The count is appended unless it is exactly one, so "Late" with count 3 gives "Late (3)".
     */
    val displayMessage: String
        get() = if (count == 1) message else "$message ($count)"
}
