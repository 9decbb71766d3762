/*
 * Immutable FAQ category with a language id and a fractional priority.
 */
package com.torberex.domain.model.faq

import com.torberex.domain.model.DomainModel

data class Category(val id: Long, val name: String, val languageId: Int, val priority: Double) : DomainModel
