/*
 * Groups the parts of one arcade card (its type, QC type, content, points, permission, languages
 * and chat metadata) into a single read-only domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.model.DomainModel

/**
 * A plain class rather than a data class, so equals and toString are not derived from these
 * fields.
 */
class ArcadeCardEntity(
    val id: Long,
    val cardType: ArcadeCardTypeEntity,
    val qcType: ArcadeQcType,
    val content: ArcadeCardContentEntity,
    val pointInfo: CardPointEntity,
    val permission: CardPermissionEntity,
    val languages: LanguageMetaEntity,
    val chatMeta: ChatMetaDataEntity
) : DomainModel
