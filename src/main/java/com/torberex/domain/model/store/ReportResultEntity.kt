/*
 * Pairs a reported count with a blinded flag as one DomainModel value.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class ReportResultEntity(
    val reportedCount: Int,
    val isBlinded: Boolean
): DomainModel
