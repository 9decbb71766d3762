/*
 * Immutable user record with identity, contact and profile fields and native and learning
 * LanguageInfoEntity values; as a data class, its equality compares every field.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

data class ArcadeUserEntity(
    val id: Long,
    val userId: Long,
    val photoUrl: String,
    val name: String,
    val email: String,
    val hasValidEmail: Boolean,
    val nativeLanguage: LanguageInfoEntity,
    val learningLanguage: LanguageInfoEntity,
    val langLevel: Int,
    val gender: String,
    val age: Int,
    val isAbuser: Boolean
) : DomainModel
