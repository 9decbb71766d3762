/*
 * Domain model holding an id with its content, serializable through Java serialization.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class AiPlusDataEntity(
    val id: String,
    val content: String
) : DomainModel, Serializable
