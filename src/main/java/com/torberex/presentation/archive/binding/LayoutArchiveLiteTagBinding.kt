/*
 * Shows or hides the tag chips of a lite archive item from the flags in liteTagUiModel. Chips with
 * fixed wording take localized labels from LangSet by key.
 */
package com.torberex.presentation.archive.binding

import androidx.core.view.isVisible
import com.torberex.domain.model.archive.LiteFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveLiteTagBinding
import com.torberex.presentation.archive.mapper.liteTagUiModel
import com.torberex.presentation.common.langset.LangSet

fun LayoutArchiveLiteTagBinding.bind(
    item: LiteFeed
) {
    val uiModel = item.liteTagUiModel()

    // long text
    tvTagLongText.run {
        isVisible = uiModel.isLongText
        text = LangSet["cwd_long_text"]
    }

    // Translation
    tvTagTr.run {
        isVisible = uiModel.isTextTranslation
        text = LangSet["translation"]
    }

    // Proofread
    tvTagPf.run {
        isVisible = uiModel.isProofread
        text = LangSet["proofreading"]
    }

    // Unlike the other chips, this one takes its text from the model, namely the item's related
    // field, not from LangSet.
    tvTagField.run {
        isVisible = uiModel.hasRelatedTag
        text = uiModel.relatedField
    }
}
