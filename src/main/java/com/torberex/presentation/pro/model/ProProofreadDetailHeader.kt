/*
 * Wraps a ProProofreadDetail and turns its fields into display-ready header values, recomputing
 * each one on every read and caching nothing. The isRequest flag is the main switch. It picks
 * which status formatter runs and whose profile supplies the name and photo. Status, price and
 * progress bar all go through shared presentation helpers, fed with the detail's isOpenApi,
 * assignees, payment info and progress.
 */
package com.torberex.presentation.pro.model

import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProStatus.ProParticipateStatus
import com.torberex.domain.model.pro.ProStatus.ProRequestStatus
import com.torberex.domain.model.request.SimpleUserInfoEntity
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.getProEstimatedCost
import com.torberex.presentation.common.pro.makeDeadLine
import com.torberex.presentation.common.pro.ProProgressBarState
import com.torberex.presentation.common.pro.proProgressBar
import com.torberex.presentation.common.pro.statusTextForProProofreadParticipation
import com.torberex.presentation.common.pro.statusTextForProProofreadRequest
import com.torberex.presentation.common.util.DateUtils

data class ProProofreadDetailHeader(val detail: ProProofreadDetail) {

    /**
     * Expects status to be a ProRequestStatus when isRequest is true and a ProParticipateStatus
     * otherwise; any other pairing fails the cast with ClassCastException. Only the request branch
     * passes assignees to its formatter.
     */
    val status: String get() {
        return if (detail.isRequest) {
            statusTextForProProofreadRequest(
                detail.status as ProRequestStatus,
                detail.isOpenApi,
                detail.assignees,
                detail.progressInPercent
            )
        } else {
            statusTextForProProofreadParticipation(
                detail.status as ProParticipateStatus,
                detail.isOpenApi,
                detail.progressInPercent
            )
        }
    }

    /**
     * Passes the status along with the due date, so the deadline shown can depend on the current
     * state as well as the date.
     */
    val deadLine: ProDeadLine.DeadLine get() = makeDeadLine(detail.status, detail.dueDate)

    /**
     * Reads whichever profile isRequest selects, so with isRequest true the proofreader's name is
     * shown. A null profile gives an empty string rather than null.
     */
    val userName: String get() = with(profile) { this?.name ?: "" }

    val photoUrl: String get() = with(profile) { this?.photoUrl ?: "" }

    /**
     * Turns the domain language into its UI model and shows that model's proOrigin text.
     */
    val language: String get() = detail.language.toUiModel().proOrigin

    val createTime: String get() = DateUtils.getLocalizedAgoTimeString(detail.createTime)

    val memo: String get() = detail.memo

    /**
     * True only when the status is the participation-side NewRequest, so every request-side status
     * hides the memo.
     */
    val visibleMemo: Boolean
        get() = detail.status is ProParticipateStatus
                && detail.status is ProParticipateStatus.NewRequest

    val proProgressBarState: ProProgressBarState get() {
        return proProgressBar(detail.status, detail.progressInPercent)
    }

    /**
     * Hands the detail's own isOpenApi, assignees, payment info and isRequest flag to
     * getProEstimatedCost, so the price text follows those fields exactly.
     */
    val price: String
        get() = detail.run {
            getProEstimatedCost(
                isOpenApi = isOpenApi,
                assignees = assignees,
                paymentInfo = paymentInfo,
                isRequest = isRequest
            )
        }

    //When pro request, proofreader is profile else user is profile
    val profile: SimpleUserInfoEntity? get() = if (detail.isRequest) detail.proofreader else detail.user
}
