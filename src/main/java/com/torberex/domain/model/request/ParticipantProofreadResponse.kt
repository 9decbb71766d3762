/*
 * Implements ParticipantResponse with every shared field plus a list of SentenceEntity values, so
 * a proofread result carries per-sentence data alongside the common participant fields.
 */
package com.torberex.domain.model.request

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.LiteParticipant

/**
 * As a data class, its generated equality, hashCode and copy cover sentenceEntities as well as the
 * overridden fields.
 */
data class ParticipantProofreadResponse(
    override val id: Long,
    override val createTime: LocalTimeStamp,
    override val user: LiteParticipant,
    override val content: String,
    override val memo: String,
    override val selection: LiteSelectionStatus,
    override val reportCount: Int,
    override val isBlinded: Boolean,
    override val blindMsg: String,
    override val canReport: Boolean,
    val sentenceEntities: List<SentenceEntity>
) : ParticipantResponse
