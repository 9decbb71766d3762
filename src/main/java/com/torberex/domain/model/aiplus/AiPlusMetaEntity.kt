/*
 * Serializable domain model with the same id-and-content shape as AiPlusDataEntity.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class AiPlusMetaEntity(
    val id: String,
    val content: String
) : DomainModel, Serializable
