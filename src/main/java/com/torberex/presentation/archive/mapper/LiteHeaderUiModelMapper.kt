/*
 * Builds the header UI model for one lite archive feed item: status text, author profile, language
 * pair, relative creation time, secret flag and point tag. The public headerUiModel extension
 * gathers each part from the private helpers below, which branch on the feed's subtype. A caller
 * can replace only the status text, by passing its own lambda.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.model.archive.LiteFeed
import com.torberex.domain.model.archive.LiteParticipateFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteRequestFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.model.LiteHeaderUiModel
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.lite.statusTextForParticipation
import com.torberex.presentation.common.lite.statusTextForProofreadRequest
import com.torberex.presentation.common.lite.statusTextForTranslationRequest
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.model.toProfileUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.DateUtils

/**
 * The default lambda captures this feed and is called once while the model is built, so a
 * caller-supplied lambda replaces the subtype-based status text entirely. The free-request flag
 * counts only for request feeds; any other feed passes false to litePointTag.
 */
fun LiteFeed.headerUiModel(
    statusMessage: () -> String = { statusMessage(this) }
) = LiteHeaderUiModel(
    status = statusMessage(),
    profile = profileUiModel(),
    languageInfo = languageInfo(),
    createDate = DateUtils.getLocalizedAgoTimeString(createTime),
    isSecret = isSecret,
    pointTag = litePointTag(
        point,
        this is LiteRequestFeed && isFreeRequest
    )
)

/**
 * The when has no else branch, so these three cases must cover every LiteFeed for it to compile.
 * Request feeds pass their response count along with the status (for example 2 for two responses),
 * while participation text depends on the status alone.
 */
private fun statusMessage(
    feed: LiteFeed
) = when (feed) {
    is LiteTranslationFeed.LiteTrRequestFeed -> {
        statusTextForTranslationRequest(feed.status, feed.responses.size)
    }

    is LiteProofreadFeed.LitePfRequestFeed -> {
        statusTextForProofreadRequest(feed.status, feed.responses.size)
    }

    is LiteParticipateFeed -> {
        statusTextForParticipation(feed.status)
    }
}

/**
 * A request feed always gets an Invisible profile even when a user is present. Other feeds show
 * the user's profile, and a null user also falls back to Invisible.
 */
private fun LiteFeed.profileUiModel() = user?.let {
    if (this is LiteRequestFeed) {
        ProfileUiModel.Invisible
    } else {
        it.toProfileUiModel()
    }
} ?: ProfileUiModel.Invisible

/**
 * Proofread feeds carry a single language, so the second slot is filled with EMPTY_LANGUAGE to
 * keep the pair shape.
 */
private fun LiteFeed.languageInfo() = when (this) {
    is LiteTranslationFeed -> {
        LanguagePairUiModel(languagePair.from.toUiModel(), languagePair.to.toUiModel())
    }

    is LiteProofreadFeed -> {
        LanguagePairUiModel(language.toUiModel(), EMPTY_LANGUAGE.toUiModel())
    }
}
