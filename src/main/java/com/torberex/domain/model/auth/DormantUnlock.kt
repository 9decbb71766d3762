/*
 * Holds a promotion flag and an Int point count as a DomainModel.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class DormantUnlock(
    val isInPromotion: Boolean,
    val point: Int
) : DomainModel
