package com.torberex.presentation.lite

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.presentation.common.lite.LitePointTag
import com.torberex.presentation.common.lite.statusTextForParticipation
import com.torberex.presentation.common.lite.statusTextForTranslationRequest

data class LayoutHeaderUiModel(
    val userId: Long,
    val status: LiteStatus,
    val resultSize: Int,
    val fromLanguage: LanguageInfoEntity,
    val toLanguage: LanguageInfoEntity,
    val createDate: String,
    val isLongText: Boolean,
    val isTextTranslation: Boolean,
    val isProofread: Boolean,
    val relatedField: String,
    val isSecret: Boolean,
    val pointTag: LitePointTag
) {
    /**
     * This when has no else branch, so a new LiteStatus subtype must be handled here. Only request
     * statuses use the result count.
     */
    val statusText
        get() = when (status) {
            is LiteStatus.LiteRequestStatus -> statusTextForTranslationRequest(status, resultSize)
            is LiteStatus.LiteParticipateStatus -> statusTextForParticipation(status)
        }

    /**
     * A blank or whitespace-only field shows no tag.
     */
    val hasRelatedTag
        get() = relatedField.isNotBlank()
}
