/*
 * Immutable language record holding an id, a code and name forms, and also Java Serializable.
 */
package com.torberex.domain.model.language

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class LanguageInfoEntity(
    val id: Int,
    val name: String,
    val code: String,
    val origin: String,
    val local: String,
) : DomainModel, Serializable
