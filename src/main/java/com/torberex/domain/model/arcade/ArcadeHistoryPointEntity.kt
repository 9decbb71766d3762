/*
 * Pairs two integers, amount and additional, as one immutable point value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeHistoryPointEntity(
    val amount: Int,
    val additional: Int,
) : DomainModel
