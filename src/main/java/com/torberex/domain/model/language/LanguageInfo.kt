/*
 * Holds a language record as immutable values that Java serialization can write and read.
 */
package com.torberex.domain.model.language

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class LanguageInfo(
    val id: Int,
    val name: String,
    val code: String,
    val origin: String,
    val local: String
) : DomainModel, Serializable
