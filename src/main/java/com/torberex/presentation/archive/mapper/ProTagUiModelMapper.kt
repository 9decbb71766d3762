/*
 * Converts a pro archive feed into the tag model shown on its card, choosing the labels by whether
 * the feed is a translation or a proofreading request.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.model.archive.ProFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.model.ProTagUiModel
import com.torberex.presentation.common.langset.LangSet

fun ProFeed.proTagUiModel(): ProTagUiModel = when (this) {
    is ProTranslationFeed -> {
        // YouTube content may be null, so the time-code flag is false when it is null or has no
        // caption file.
        val ymContent = content.youtubeContent
        ProTagUiModel(
            requestType = LangSet.get("translation"),
            serviceType = serviceType,
            isYoutube = content.type == ProContentType.YOUTUBE,
            hasTimeCodeOption = ymContent?.hasCaptionFile == true,
            relatedField = fieldEntity.name
        )
    }

    is ProProofreadFeed -> {
        // Proofreading feeds get fixed values: no service type, not YouTube, no time-code option.
        ProTagUiModel(
            requestType = LangSet.get("proofreading"),
            serviceType = ProServiceType.None,
            isYoutube = false,
            hasTimeCodeOption = false,
            relatedField = fieldEntity.name
        )
    }
}
