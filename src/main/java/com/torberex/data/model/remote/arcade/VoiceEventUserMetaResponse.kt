/*
 * Holds a user's language, gender, age and optional country region as decoded by
 * kotlinx.serialization, and maps them to the domain's joined variant, converting the raw gender
 * text and numeric age through their enums.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.event.VoiceEventUserMetaEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceEventUserMetaResponse(
    @SerialName("lang_id") val langId: Int,
    val gender: String,
    val age: Int,
    @SerialName("country_region_id") val countryRegionId: Int?
): DataModel

fun VoiceEventUserMetaResponse.toDomain(): VoiceEventUserMetaEntity {
    // Every response maps to the Joined case; a null countryRegionId is passed through unchanged.
    return VoiceEventUserMetaEntity.Joined(
        langId = langId,
        gender = Gender.from(gender),
        age = Ages.from(age),
        countryRegionId = countryRegionId
    )
}
