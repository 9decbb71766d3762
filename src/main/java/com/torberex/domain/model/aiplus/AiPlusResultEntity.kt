/*
 * Immutable DomainModel, also Serializable, holding three required strings plus optional fields.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class AiPlusResultEntity(
    val translation: String,
    val originRomanize: String,
    val trRomanize: String,
    val reqId: String = "",
    val result: String = "",
    val isLimited: Boolean = false,
    val data: AiPlusDataEntity? = null,
    val meta: AiPlusMetaEntity? = null,
    val error: AiPlusErrorEntity? = null
) : DomainModel, Serializable
