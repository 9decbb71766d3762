/*
 * Immutable question-answer record that carries its whole category and, optionally, a parent
 * record's id.
 */
package com.torberex.domain.model.faq

import com.torberex.domain.model.DomainModel

data class FaqEntity(
    val id: Long,
    val parentFaqId: Long?,
    val question: String,
    val answer: String,
    val priority: Double,
    val category: CategoryEntity,
) : DomainModel
