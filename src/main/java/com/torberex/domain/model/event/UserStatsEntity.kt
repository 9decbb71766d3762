/*
 * Groups a user's points with participation counts and rerecord counts into one stats value.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class UserStatsEntity(
    val points: Int,
    val participateInfoEntity: ParticipateInfoEntity,
    val rerecordInfoEntity: RerecordInfoEntity
) : DomainModel
