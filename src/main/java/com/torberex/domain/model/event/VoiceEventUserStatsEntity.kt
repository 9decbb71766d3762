/*
 * Pairs user stats with requirement data in one immutable DomainModel.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class VoiceEventUserStatsEntity(
    val userStatsEntity: UserStatsEntity,
    val requirementEntity: RequirementEntity
): DomainModel
