/*
 * Copies each EducationResponse field one-to-one into a domain EducationEntity, with no
 * conversion.
 */
package com.torberex.data.repository.user.model

import com.torberex.domain.model.user.EducationEntity

fun EducationResponse.toDomain() = EducationEntity(
    id = id,
    schoolName = schoolName,
    major = major,
    minor = minor
)
