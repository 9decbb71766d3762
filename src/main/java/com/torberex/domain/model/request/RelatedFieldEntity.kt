/*
 * Immutable domain value pairing a related field's integer id with its key.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class RelatedFieldEntity(
    val id: Int,
    val key: String,
) : DomainModel
