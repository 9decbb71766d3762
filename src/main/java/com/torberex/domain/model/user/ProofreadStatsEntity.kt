/*
 * Immutable domain record holding an id, a language origin string and an earned-point total.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class ProofreadStatsEntity(
    val id: Long,
    val languageOrigin: String,
    val earnPoint: Long
) : DomainModel
