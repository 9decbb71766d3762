/*
 * Plain class, not a data class, so equality compares references rather than field values.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

class ArcadeReportReasonEntity(
    val id: Long,
    val langSetKey: String,
    val index: Int
): DomainModel
