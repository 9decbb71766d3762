/*
 * Immutable value holding a recommended point, the point options and free points.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class RecommendPointSpec(
    val recommendPoint: Int,
    val pointList: List<Int>,
    val freePoint: Int,
) : DomainModel
