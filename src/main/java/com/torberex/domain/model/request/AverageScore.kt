/*
 * Holds five Float averages, one per named criterion, as an immutable domain model.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class AverageScore(
    val satisfaction: Float,
    val deadline: Float,
    val communication: Float,
    val price: Float,
    val accuracy: Float
) : DomainModel
