/*
 * Immutable domain value for one indexed sentence, with its content and an editable flag.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class SentenceEntity(
    val index: Long,
    val content: String,
    val isEditable: Boolean
) : DomainModel
