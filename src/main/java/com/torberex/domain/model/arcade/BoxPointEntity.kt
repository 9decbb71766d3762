package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * One corner of a box drawn on an arcade card image.
 */
data class BoxPointEntity(
    val x: Float,
    val y: Float
) : DomainModel
