/*
 * A report count paired with whether the content is now blinded.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class ReportResult(
    val reportedCount: Int,
    val isBlinded: Boolean
) : DomainModel
