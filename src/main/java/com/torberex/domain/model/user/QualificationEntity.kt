/*
 * Immutable domain record that groups one work entry, lists of related fields, certificates,
 * abroad and education entries, and a free-text skill string.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.request.RelatedFieldEntity

data class QualificationEntity(
    val relatedFieldEntityList: List<RelatedFieldEntity>,
    val workEntity: WorkEntity,
    val certificateEntityList: List<CertificateEntity>,
    val abroadEntityList: List<AbroadEntity>,
    val educationEntityList: List<EducationEntity>,
    val skill: String
) : DomainModel
