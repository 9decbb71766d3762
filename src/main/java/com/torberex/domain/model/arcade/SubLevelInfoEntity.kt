/*
 * Immutable DomainModel pairing a subLevel number with its subLevelExp integer.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SubLevelInfoEntity(
    val subLevel: Int,
    val subLevelExp: Int
) : DomainModel
