/*
 * Holds total and completed rerecord counts, either of which may be null.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class RerecordInfoEntity(
    val totalRerecord: Int?,
    val rerecorded: Int?
) : DomainModel
