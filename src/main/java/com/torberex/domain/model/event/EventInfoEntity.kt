/*
 * Identifies an event by its id and language id and carries a status string.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class EventInfoEntity(
    val eventId: Long,
    val langId: Int,
    val status: String
) : DomainModel
