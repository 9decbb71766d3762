/*
 * Data class pairing a required user and qcWaitingPoint with a card and popup that may be null.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadePlayInfoEntity(
    val card: ArcadeCardEntity?,
    val user: ArcadeUserEntity,
    val qcWaitingPoint: Int,
    val popup: ArcadePlayPopupTypeEntity?
) : DomainModel
