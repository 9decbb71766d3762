/*
 * Pairs an objection reason's numeric id with a langSetKey string as an immutable domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeObjectionReasonEntity (
    val id: Long,
    val langSetKey: String
): DomainModel
