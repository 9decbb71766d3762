/*
 * Deserializes a language entry from a remote JSON response and maps it to the domain
 * UsingLanguageEntity, turning the assign_status and verified strings into booleans through
 * fromYn.
 */
package com.torberex.data.model.remote

import com.torberex.data.ext.fromYn
import com.torberex.data.model.DataModel
import com.torberex.domain.model.language.UsingLanguageEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsingLanguageResponse(
    @SerialName("ctl_id") val id: Long = -1L,
    @SerialName("lang_id") val langId: Int,
    @SerialName("assign_status") val assignStatus: String = "",
    @SerialName("level") val level: Int,
    @SerialName("lang_org") val origin: String = "",
    @SerialName("verified") val verified: String,
    @SerialName("verified_level") val verifyLevel: Int = -1,
): DataModel

/**
 * testRequired needs both conditions: level 3 with verifyLevel 1 gives true, while level 1, or a
 * missing verified_level that defaults to -1, gives false.
 */
fun UsingLanguageResponse.toDomain(): UsingLanguageEntity {
    return UsingLanguageEntity(
        id = id,
        langId = langId,
        isAssignEnabled = assignStatus.fromYn(),
        level = level,
        isVerified = verified.fromYn(),
        origin = origin,
        testRequired = (level >= 2 && verifyLevel == 1)
    )
}
