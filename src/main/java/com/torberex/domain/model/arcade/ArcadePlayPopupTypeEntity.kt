package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * The popup the server asks to show instead of a card, named by its type.
 */
data class ArcadePlayPopupTypeEntity(
    val type: String
) : DomainModel
