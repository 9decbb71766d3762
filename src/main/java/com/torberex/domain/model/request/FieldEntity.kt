/*
 * Pairs a numeric id with a name, and is Serializable so it can be passed in serialized form.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class FieldEntity(
    val id: Long,
    val name: String
) : DomainModel, Serializable
