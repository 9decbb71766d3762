/*
 * Immutable value record pairing a category name with a language id and priority.
 */
package com.torberex.domain.model.faq

import com.torberex.domain.model.DomainModel

data class CategoryEntity(
    val id: Long,
    val name: String,
    val languageId: Int,
    val priority: Double,
) : DomainModel
