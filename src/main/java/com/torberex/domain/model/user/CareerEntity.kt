/*
 * Holds one career entry with employer, period and detail, with no defaults or edit state.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class CareerEntity(
    val id: Long,
    val name: String,
    val employer: String,
    val from: Timestamp,
    val to: Timestamp,
    val detail: String,
): DomainModel
