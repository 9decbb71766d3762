/*
 * Builds the header for a pro archive feed item: status text, progress bar, deadline, estimated
 * cost, profile, language pair and relative creation time. headerUiModel reads the feed's shared
 * fields and passes formatting to helpers from the common pro package. The private statusMessage
 * and languages helpers branch on the four concrete feed kinds: translation or proofread, each as
 * a request or a participation.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.model.archive.ProFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProRequestFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.model.ProHeaderUiModel
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.model.toProfileUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.getProEstimatedCost
import com.torberex.presentation.common.pro.makeDeadLine
import com.torberex.presentation.common.pro.proProgressBar
import com.torberex.presentation.common.pro.statusTextForProProofreadParticipation
import com.torberex.presentation.common.pro.statusTextForProProofreadRequest
import com.torberex.presentation.common.pro.statusTextForProTranslateParticipation
import com.torberex.presentation.common.pro.statusTextForProTranslateRequest
import com.torberex.presentation.common.util.DateUtils

/**
 * The profile depends on the side. A request shows the matched pro, a participation shows the
 * feed's user, and either one missing yields Invisible. isRequest tells the cost helper which side
 * it is formatting for.
 */
fun ProFeed.headerUiModel() = ProHeaderUiModel(
    status = statusMessage(),
    progressBar = proProgressBar(
        status = status,
        progressInPercent = progressInPercent
    ),
    // A deadline is only shown once a pro has been matched
    deadLine = matchedPro?.let {
        // The matched pro is not passed to makeDeadLine; it only gates the call, so status and
        // dueDate alone shape the deadline.
        makeDeadLine(
            status = status,
            dueDate = dueDate
        )
    } ?: ProDeadLine.NoDeadLine,
    estimatedCost = getProEstimatedCost(
        isOpenApi = isOpenApi,
        assignees = assignees,
        paymentInfo = paymentInfo,
        isRequest = this is ProRequestFeed
    ),
    profile = when (this) {
        is ProRequestFeed -> matchedPro?.toProfileUiModel()
        else -> user?.toProfileUiModel()
    } ?: ProfileUiModel.Invisible,
    languagePair = languages(),
    createdDate = DateUtils.getLocalizedAgoTimeString(createTime)
)

/**
 * The when has no else branch, so these four nested types must cover every ProFeed for it to
 * compile. Request variants also pass the assignee list; participation variants pass only status,
 * openness and progress.
 */
private fun ProFeed.statusMessage() = when (this) {
    is ProTranslationFeed.ProTrRequestFeed -> {
        statusTextForProTranslateRequest(
            status = status,
            isOpenApi = isOpenApi,
            assignees = assignees,
            progressInPercent = progressInPercent,
        )
    }

    is ProProofreadFeed.ProPfRequestFeed -> {
        statusTextForProProofreadRequest(
            status = status,
            isOpenApi = isOpenApi,
            assignees = assignees,
            progressInPercent = progressInPercent,
        )
    }

    is ProTranslationFeed.ProTrParticipateFeed -> {
        statusTextForProTranslateParticipation(
            status = status,
            isOpenApi = isOpenApi,
            progressInPercent = progressInPercent,
        )
    }

    is ProProofreadFeed.ProPfParticipateFeed -> {
        statusTextForProProofreadParticipation(
            status = status,
            isOpenApi = isOpenApi,
            progressInPercent = progressInPercent,
        )
    }
}

/**
 * This follows the same pairing rule as the lite header. Proofread feeds carry a single language,
 * so the target slot is filled with EMPTY_LANGUAGE.
 */
private fun ProFeed.languages() = when (this) {
    is ProTranslationFeed -> {
        LanguagePairUiModel(
            languagePair.from.toUiModel(),
            languagePair.to.toUiModel()
        )
    }

    is ProProofreadFeed -> {
        LanguagePairUiModel(
            language.toUiModel(),
            EMPTY_LANGUAGE.toUiModel()
        )
    }
}
