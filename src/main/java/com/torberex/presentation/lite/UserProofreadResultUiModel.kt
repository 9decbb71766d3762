/*
 * Holds one participant's proofreading result for display, pairing the original and proofread
 * sentences with author, report count and selection state. Instances come from a
 * ParticipantProofreadResponse via from, with status supplied by the caller, and the two computed
 * flags decide which buttons show.
 */
package com.torberex.presentation.lite

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.LiteParticipant
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.ParticipantProofreadResponse
import com.torberex.presentation.lite.ext.isEditable

data class UserProofreadResultUiModel(
    val id: Long,
    val liteStatus: LiteStatus,
    val orgSentence: String,
    val proofreadSentence: String,
    val createDate: LocalTimeStamp,
    val reportCount: Int,
    val memo: String?,
    val participant: LiteParticipant,
    val isSelected: Boolean,
    val isBlinded: Boolean,
    val visibleFunctions: Boolean = false,
    val showOnlyProofreadSentence: Boolean = false,
) {

    /**
     * While the status is Arrived every result shows the select button; in any other status only
     * an already selected result does.
     */
    val visibleSelectButton: Boolean
        get() = if (liteStatus is LiteStatus.LiteRequestStatus.Arrived) true else isSelected
    /**
     * Edit shows only on the current user's own result, while the status is not closed and
     * isEditable accepts the creation time.
     */
    val visibleEditButton: Boolean
        get() = participant.isMe && !liteStatus.isClosed() && isEditable(createDate)

    companion object {
        // Original sentence and status come from the caller; isSelected is true only for a
        // Selected response, and visibleFunctions and showOnlyProofreadSentence keep their false
        // defaults.
        fun from(
            response: ParticipantProofreadResponse,
            originContent: String,
            status: LiteStatus
        ) = UserProofreadResultUiModel(
            id = response.id,
            liteStatus = status,
            proofreadSentence = response.content,
            orgSentence = originContent,
            createDate = response.createTime,
            reportCount = response.reportCount,
            memo = response.memo,
            participant = response.user,
            isSelected = response.selection == LiteSelectionStatus.Selected,
            isBlinded = response.isBlinded
        )
    }
}
