package com.torberex.data.repository.user.model

import com.torberex.data.model.remote.request.toDomain
import com.torberex.domain.model.user.QualificationEntity

fun QualificationResponse.toDomain(): QualificationEntity {
    // Each list is mapped element by element, so order and size carry over and an empty list gives
    // an empty entity list; skill passes through unchanged.
    return QualificationEntity(
        relatedFieldEntityList = relatedFieldList.map { it.toDomain() },
        workEntity = works.toDomain(),
        certificateEntityList = certificateList.map { it.toDomain() },
        abroadEntityList = abroadList.map { it.toDomain() },
        educationEntityList = educationList.map { it.toDomain() },
        skill = skill
    )
}
