/*
 * Derives the tag flags for a lite feed from its kind. Translation feeds are marked as text
 * translations, and as long text only when longTrId is positive, so 0 means not long. Proofread
 * feeds are marked as proofreads and never as long text. Both kinds carry their field's name.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.model.archive.LiteFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.model.LiteTagUiModel

fun LiteFeed.liteTagUiModel() = when (this) {
    is LiteTranslationFeed -> {
        LiteTagUiModel(
            isLongText = longTrId > 0,
            isTextTranslation = true,
            isProofread = false,
            relatedField = fieldEntity.name
        )
    }

    is LiteProofreadFeed -> {
        LiteTagUiModel(
            isLongText = false,
            isTextTranslation = false,
            isProofread = true,
            relatedField = fieldEntity.name
        )
    }
}
