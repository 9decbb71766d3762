/*
 * Describes one result with its LiteParticipant author, selection state, moderation flags and
 * recommendation counts, as a data class with read-only properties.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp

data class UserTranslateResult(
    val id: Long,
    val content: String,
    val createDate: LocalTimeStamp,
    val isSelected: LiteSelectionStatus,
    val reportCount: Int,
    val isBlinded: Boolean,
    val memo: String?,
    val user: LiteParticipant,
    val recommendCount: Int,
    val recommended: Boolean,
    val hasMTPE: Boolean,
    val canRecommend: Boolean,
    val blindMessage: String?,
    val hasSimilarMt: Boolean
) : DomainModel
