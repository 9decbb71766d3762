/*
 * Holds one participant's translation result for display, with recommendation, machine-translation
 * and language fields. Unlike the proofread model it keeps the raw LiteSelectionStatus.
 */
package com.torberex.presentation.lite

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.LiteParticipant
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.presentation.lite.ext.isEditable

data class UserTranslateResultUiModel(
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
    val hasSimilarMt: Boolean,
    val liteStatus: LiteStatus,
    val srcLanguageOrigin: String,
    val dstLanguageOrigin: String
) {

    /**
     * Arrived status shows the select button on every result; otherwise only a result whose status
     * equals Selected shows it.
     */
    val visibleSelectButton: Boolean
        get() = if (liteStatus is LiteStatus.LiteRequestStatus.Arrived) true else isSelected == LiteSelectionStatus.Selected
    /**
     * Edit requires the current user's own result, a status that is not closed, and a creation
     * time isEditable accepts.
     */
    val visibleEditButton: Boolean
        get() = user.isMe && !liteStatus.isClosed() && isEditable(createDate)
}
