/*
 * Pairs a Long id with a name; data-class equality compares both.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class Field(
    val id: Long,
    val name: String
) : DomainModel, Serializable
