/*
 * Immutable domain value holding four separate integer point figures for a user.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class UserPaymentEntity(
    val earnedPoints: Int,
    val requestOnlyPoints: Int,
    val expirePoints: Int,
    val totalPoints: Int
) : DomainModel
