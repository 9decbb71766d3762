package com.torberex.data.repository.user.model

import com.torberex.data.model.remote.request.toDomain
import com.torberex.domain.model.user.QualificationEntity

/**
 * Each list is mapped element by element, keeping its order and size. Skill is copied unchanged.
 */
fun QualificationResponse.toDomain(): QualificationEntity {
    return QualificationEntity(
        relatedFieldList = relatedFieldList.map { it.toDomain() },
        works = works.toDomain(),
        certificateList = certificateList.map { it.toDomain() },
        abroadList = abroadList.map { it.toDomain() },
        educationList = educationList.map { it.toDomain() },
        skill = skill
    )
}
