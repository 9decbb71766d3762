/*
 * Holds one education record decoded by kotlinx.serialization, mapping the pt_edu_id and
 * school_name keys to id and schoolName.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EducationResponse(
    @SerialName("pt_edu_id") val id: Long,
    @SerialName("school_name") val schoolName: String,
    val major: String,
    val minor: String
) : DataModel
