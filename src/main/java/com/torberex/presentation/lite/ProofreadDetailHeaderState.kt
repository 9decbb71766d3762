/*
 * Derives every display value for a proofreading-detail header from one ProofreadDetail. Each
 * property is a getter that recomputes on every read, so values always follow the wrapped details,
 * and data-class equality compares only details. Status text and the point tag branch on whether
 * the status is a request or a participation status. blindMessage picks a localized notice from
 * cancelReason or the blind flag, and renderHeader reads all of these.
 */
package com.torberex.presentation.lite

import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LitePointTag
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.lite.statusTextForParticipation
import com.torberex.presentation.common.lite.statusTextForProofreadRequest
import com.torberex.presentation.common.util.DateUtils
import java.util.Locale

data class ProofreadDetailHeaderState(val details: ProofreadDetail) {
    val status: String
        get() = when (val status = details.status) {
            is LiteStatus.LiteRequestStatus -> {
                // Request statuses also pass the response count into the status text.
                statusTextForProofreadRequest(status, details.responses.size)
            }
            is LiteStatus.LiteParticipateStatus -> {
                statusTextForParticipation(status)
            }
        }

    /**
     * The profile shows only for participation statuses.
     */
    val visibleProfile: Boolean
        get() = details.status is LiteStatus.LiteParticipateStatus

    val visibleSecret: Boolean
        get() = details.isSecret

    val languageInfo: String
        get() = details.language.origin

    val createTime: String
        get() = DateUtils.getLocalizedAgoTimeString(details.createTime)

    val pointTag: LitePointTag
        get() = details.run {
            // isFreeRequest counts only for request statuses, so a participation status always
            // passes false.
            val isFree = status is LiteStatus.LiteRequestStatus && isFreeRequest
            litePointTag(points, isFreeRequest = isFree)
        }

    val content: String
        get() = details.content

    val memo: String
        get() = details.memo

    val reportCount: String
        get() = details.reportCount.toString()

    val visibleMemo: Boolean
        get() = details.memo.isNotBlank()

    val fieldName: String
        get() = details.fieldEntity.name

    /**
     * Tests the same name that fieldName shows, so a blank or whitespace-only name hides the tag.
     */
    val visibleRelatedTag: Boolean
        get() = details.fieldEntity.name.isNotBlank()

    /**
     * The report history row shows only when isPositive holds for reportCount.
     */
    val visibleReportHistory: Boolean
        get() = details.reportCount.isPositive()

    val blindMessage: String
        get() = details.run {
            // An empty reason becomes null and falls through to the isBlind check, but a
            // whitespace reason such as " " stays non-null and gets report_blind.
            val reason = this.cancelReason.ifEmpty { null }
            return when {
                reason != null -> {
                    // Uppercasing makes "p" match "P", and any unlisted code falls to
                    // report_blind.
                    when (reason.uppercase(Locale.getDefault())) {
                        "P" -> LangSet["cancel_blind_admin"] + " " + LangSet["report_tq_2"]
                        "N" -> LangSet["cancel_blind_no_join_pf"]
                        "L" -> LangSet["cancel_blind_admin"] + " " + LangSet["report_tq_3"]
                        "A" -> LangSet["cancel_blind_admin"]
                        else -> LangSet["report_blind"]
                    }
                }
                // With no reason, the blind flag alone gives the generic notice, and otherwise the
                // text is empty; for example, reason "" with isBlind false gives "".
                isBlind -> LangSet["report_blind"]
                else -> ""
            }
        }
    val visibleBlind: Boolean
        get() = details.isBlind
}
