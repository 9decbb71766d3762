/*
 * Maps the remote point-balance model to its domain entity.
 */
package com.torberex.data.model.remote

import com.torberex.domain.model.user.UserPaymentEntity

internal fun UserPaymentResponse.toDomain(): UserPaymentEntity {
    // No value is recomputed: totalPoints is passed through as received, not summed from the other
    // counts.
    return UserPaymentEntity(
        earnedPoints = earnedPoints,
        requestOnlyPoints = requestOnlyPoints,
        expirePoints = expirePoints,
        totalPoints = totalPoints,
    )
}
