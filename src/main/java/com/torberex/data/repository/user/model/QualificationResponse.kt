/*
 * Describes the serialized shape of a user's qualification payload: related fields, one work
 * record, certificate, abroad and education lists, and a skill string, with SerialName binding
 * renamed JSON keys.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.request.RelatedFieldResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization fails to decode input that lacks any
 * of these keys.
 */
@Serializable
data class QualificationResponse(
    @SerialName("ones_fields")
    val relatedFieldList: List<RelatedFieldResponse>,
    val works: WorkResponse,
    @SerialName("certificates")
    val certificateList: List<CertificateResponse>,
    @SerialName("abroad")
    val abroadList: List<AbroadResponse>,
    @SerialName("education")
    val educationList: List<EducationResponse>,
    val skill: String
) : DataModel
