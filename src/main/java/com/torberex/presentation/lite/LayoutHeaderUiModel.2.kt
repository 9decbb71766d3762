package com.torberex.presentation.lite

import androidx.core.view.isVisible
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.LayoutHeaderBinding

fun LayoutHeaderBinding.render(item: LayoutHeaderUiModel) {
    tvStatus.text = item.statusText

    tvLanguageFrom.text = item.fromLanguage.origin
    tvLanguageTo.text = item.toLanguage.origin
    // The target label is hidden when both languages share an id, so a same-language request shows
    // only the source language.
    tvLanguageTo.isVisible = item.fromLanguage.id != item.toLanguage.id

    tvCreatedDate.text = item.createDate
    ivSecret.isVisible = item.isSecret

    tvRequestPoint.text = item.pointTag.pointText
    tvRequestPoint.setBackgroundResource(item.pointTag.background)
    tvTagLongText.isVisible = item.isLongText
    // Tag labels are set from LangSet on every render, even while the tag is hidden.
    tvTagLongText.text = LangSet["cwd_long_text"]
    tvTagTr.isVisible = item.isTextTranslation
    tvTagTr.text = LangSet["translation"]
    tvTagPf.isVisible = item.isProofread
    tvTagPf.text = LangSet["proofreading"]
    tvTagField.isVisible = item.hasRelatedTag
    tvTagField.text = item.relatedField
}
