/*
 * Five integer fields, compared by value since this is a data class.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class CardPointEntity(
    val point: Int,
    val qcGood: Int,
    val qcNotBad: Int,
    val qcBad: Int,
    val rate: Int
): DomainModel
