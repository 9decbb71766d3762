/*
 * Pairs a promotion flag with an integer point value as one domain model.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class DormantUnlockEntity(
    val isInPromotion: Boolean,
    val point: Int,
) : DomainModel
