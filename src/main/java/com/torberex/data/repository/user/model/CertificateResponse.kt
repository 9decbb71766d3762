package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import com.torberex.domain.model.user.CertificateEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CertificateResponse(
    @SerialName("pt_cert_id")
    val id: Long,
    @SerialName("cert_name")
    val name: String,
    @SerialName("issuer")
    val issuer: String,
    @SerialName("grade")
    val grade: String
) : DataModel

/**
 * All four fields are copied as they are, with no date or text conversion.
 */
fun CertificateResponse.toDomain() = CertificateEntity(
    id = id,
    name = name,
    issuer = issuer,
    grade = grade
)
