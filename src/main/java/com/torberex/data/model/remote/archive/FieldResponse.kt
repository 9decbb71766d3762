/*
 * Decodes a field record whose keys may both be absent, then maps it to the domain FieldEntity.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import com.torberex.domain.model.request.FieldEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldResponse(
    @SerialName("field_id") val id: Long? = null,
    @SerialName("field_name") val name: String? = null
) : DataModel

/**
 * A missing id becomes -1 and a missing name becomes empty text, so the entity holds no nulls.
 */
fun FieldResponse.toDomain(): FieldEntity {
    return FieldEntity(
        id = id ?: -1,
        name = name ?: ""
    )
}
