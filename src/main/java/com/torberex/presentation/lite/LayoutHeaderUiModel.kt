/*
 * Describes the header of a lite item and draws it onto the header layout. The model derives its
 * status text from the status subtype and the result count, and reports whether a related field
 * tag exists. The render extension copies these values into the views, along with the languages,
 * date, secrecy flag and point tag, and shows or hides each tag from its flag.
 */
package com.torberex.presentation.lite

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.presentation.common.lite.LitePointTag
import com.torberex.presentation.common.lite.statusTextForParticipation
import com.torberex.presentation.common.lite.statusTextForTranslationRequest
import androidx.core.view.isVisible
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.LayoutHeaderBinding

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
    val statusText
        get() = when (status) {
            is LiteStatus.LiteRequestStatus -> statusTextForTranslationRequest(status, resultSize)
            is LiteStatus.LiteParticipateStatus -> statusTextForParticipation(status)
        }

    val hasRelatedTag
        get() = relatedField.isNotBlank()
}

fun LayoutHeaderBinding.render(item: LayoutHeaderUiModel) {
    tvStatus.text = item.statusText

    tvLanguageFrom.text = item.fromLanguage.origin
    tvLanguageTo.text = item.toLanguage.origin
    // The target label is hidden when both languages share an id, so a pair with id 3 on both
    // sides shows only the source.
    tvLanguageTo.isVisible = item.fromLanguage.id != item.toLanguage.id

    tvCreatedDate.text = item.createDate
    ivSecret.isVisible = item.isSecret

    tvRequestPoint.text = item.pointTag.pointText
    tvRequestPoint.setBackgroundResource(item.pointTag.background)
    tvTagLongText.isVisible = item.isLongText
    // Tag labels are read from LangSet keys on every render.
    tvTagLongText.text = LangSet["cwd_long_text"]
    tvTagTr.isVisible = item.isTextTranslation
    tvTagTr.text = LangSet["translation"]
    tvTagPf.isVisible = item.isProofread
    tvTagPf.text = LangSet["proofreading"]
    // A blank or whitespace-only relatedField hides the field tag.
    tvTagField.isVisible = item.hasRelatedTag
    tvTagField.text = item.relatedField
}
