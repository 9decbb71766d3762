/*
 * Immutable record of one language entry: its language id, level, origin and flags for assignment,
 * verification and required testing.
 */
package com.torberex.domain.model.language

import com.torberex.domain.model.DomainModel

data class UsingLanguageEntity(
    val id: Long,
    val langId: Int,
    val isAssignEnabled: Boolean,
    val level: Int,
    val isVerified: Boolean,
    val origin: String,
    val testRequired: Boolean,
) : DomainModel
