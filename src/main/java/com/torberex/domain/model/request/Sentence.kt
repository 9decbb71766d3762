/*
 * Immutable sentence text with its index and an editable flag.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class Sentence(
    val index: Long,
    val content: String,
    val isEditable: Boolean,
) : DomainModel
