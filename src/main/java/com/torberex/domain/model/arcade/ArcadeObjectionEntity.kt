/*
 * Pairs an objection's numeric id with its reason string as an immutable domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeObjectionEntity(
    val id: Long,
    val reason: String,
) : DomainModel
