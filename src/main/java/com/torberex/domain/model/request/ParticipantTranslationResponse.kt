/*
 * Implements ParticipantResponse with only the shared fields and adds none of its own, so unlike
 * the proofread variant it carries no sentence list.
 */
package com.torberex.domain.model.request

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.LiteParticipant

/**
 * Every property overrides the interface, so callers typed as ParticipantResponse see this class's
 * full state.
 */
data class ParticipantTranslationResponse(
    override val id: Long,
    override val createTime: LocalTimeStamp,
    override val user: LiteParticipant,
    override val content: String,
    override val memo: String,
    override val selection: LiteSelectionStatus,

    override val reportCount: Int,
    override val isBlinded: Boolean,
    override val blindMsg: String,
    override val canReport: Boolean
) : ParticipantResponse
