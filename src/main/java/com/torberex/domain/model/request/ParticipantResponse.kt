/*
 * Declares the read-only fields common to participant responses, so proofread and translation
 * results can be handled through one type.
 */
package com.torberex.domain.model.request

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.LiteParticipant

interface ParticipantResponse : DomainModel {
    val id: Long
    val createTime: LocalTimeStamp
    val user: LiteParticipant
    val content: String
    val memo: String
    val selection: LiteSelectionStatus

    /**
     * This second group covers reporting and blinding, and nothing in this interface ties blindMsg
     * or canReport to isBlinded.
     */
    val reportCount: Int
    val isBlinded: Boolean
    val blindMsg: String
    val canReport: Boolean
}
