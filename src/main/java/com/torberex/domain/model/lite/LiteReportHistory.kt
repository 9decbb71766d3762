/*
 * Report history entry whose display text tags the message with its count.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class LiteReportHistory(
    val id: Long,
    val count: Int,
    val message: String
) : DomainModel {
    /**
     * Count 3 turns "Hi" into "Hi (3)"; zero gets a suffix too.
     */
    val displayMessage : String get() = if (count != 1) "$message ($count)" else message
}
