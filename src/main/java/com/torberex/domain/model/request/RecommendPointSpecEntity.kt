/*
 * Bundles a recommended point value, a list of point values and a free-point amount.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class RecommendPointSpecEntity(
    val recommendPoint: Int,
    val pointList: List<Int>,
    val freePoint: Int,
): DomainModel
