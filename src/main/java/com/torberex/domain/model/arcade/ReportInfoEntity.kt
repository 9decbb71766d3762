/*
 * Immutable value with an id, main and sub reason strings, and an isAnswer flag.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ReportInfoEntity(
    val id: Int,
    val mainReason: String,
    val subReason: String,
    val isAnswer: Boolean
): DomainModel
