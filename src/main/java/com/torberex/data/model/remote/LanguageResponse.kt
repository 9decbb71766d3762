package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import com.torberex.domain.model.language.LanguageInfoEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageResponse(
    @SerialName("lang_id") val id: Int,
    @SerialName("language") val name: String,
    @SerialName("lang_code") val code: String? = null,
    @SerialName("lang_org") val origin: String? = null
): DataModel

/**
 * Absent lang_code or lang_org become empty strings; local is always empty because this response
 * has no local name field.
 */
fun LanguageResponse.toDomain(): LanguageInfoEntity {
    return LanguageInfoEntity(
        id = id,
        name = name,
        code = code.orEmpty(),
        origin = origin.orEmpty(),
        local = ""
    )
}
