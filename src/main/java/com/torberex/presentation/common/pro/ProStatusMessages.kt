/*
 * Turns a pro job's status into the localized line shown for it, with one mapping for the
 * requesting side and one for the participating side, each split into translation and
 * proofreading. The private getters read LangSet on every access rather than caching, so each call
 * reflects the language table at that moment. Responding states add a percentage from
 * proProgressInPercentBy, and ArrivedEstimate inserts how many assignees have sent an estimate.
 */
package com.torberex.presentation.common.pro

import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.model.pro.ProStatus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * Each key is looked up anew on every call through its getter; a property with an initializer
 * would instead capture the string once when the file loads.
 */
private val langSetReqWaiting: String get() = LangSet["req_waiting"]
private val langSetEstimateWaiting: String get() = LangSet["estimate_waiting"]
private val langSetEstimateNew: String get() = LangSet["estimate_new"]
private val langSetEstimateGet: String get() = LangSet["estimate_get"]
private val langSetTrInProgress: String get() = LangSet["tr_inprogress"]
private val langSetTrRegister: String get() = LangSet["tr_register"]
private val langSetEditInProgress: String get() = LangSet["edit_inprogress"]
private val langSetArrivedModifyingRequest: String get() = LangSet["rev_req"]
private val langSetEditRegist: String get() = LangSet["edit_regist"]
private val langSetEditReview: String get() = LangSet["edit_review"]
private val langSetArbitInProgress: String get() = LangSet["arbit_inprogress"]
private val langSetCompleted: String get() = LangSet["completed"]
private val langSetCancelDone: String get() = LangSet["cancel_done"]
private val langSetProExpired: String get() = LangSet["pro_expired"]
private val langSetPpfInProgress: String get() = LangSet["ppf_inprogress"]
private val langSetPrfStatUp: String get() = LangSet["prf_stat_up"]
private val langSetSelectWaiting: String get() = LangSet["pro_select_waiting"]
private val langSetWaitingFinalApprove: String get() = LangSet["last_approv_wait"]

fun statusTextForProTranslateRequest(
    status: ProStatus.ProRequestStatus,
    isOpenApi: Boolean,
    assignees: List<Assignee>,
    progressInPercent: Int,
): String {
    // The when has no else branch, so it must cover every ProRequestStatus; adding a status fails
    // compilation until it gets a text here and in the proofreading mapping below.
    return when (status) {
        // Open API requests use req_waiting instead of estimate_waiting.
        ProStatus.ProRequestStatus.WaitingEstimate -> if (isOpenApi) langSetReqWaiting else langSetEstimateWaiting
        // The number of assignees whose status is Estimated is passed as a string to
        // replaceLangSet; with three assignees, two of them Estimated, the argument is "2", and an
        // empty list gives "0".
        ProStatus.ProRequestStatus.ArrivedEstimate -> langSetEstimateGet.replaceLangSet(assignees.getArrivedEstimateCount())
        // Progress is normalized first, so a raw 0 appears as "(10%)" and 140 as "(100%)" after
        // the tr_inprogress text.
        ProStatus.ProRequestStatus.Responding -> "$langSetTrInProgress (${
            progressInPercent.proProgressInPercentBy(status)
        }%)"

        ProStatus.ProRequestStatus.ResponseRegistered -> langSetTrRegister
        ProStatus.ProRequestStatus.Modifying -> langSetEditInProgress
        ProStatus.ProRequestStatus.ModificationRegistered -> langSetEditRegist
        ProStatus.ProRequestStatus.Arbitrating -> langSetArbitInProgress
        ProStatus.ProRequestStatus.Completed -> langSetCompleted
        ProStatus.ProRequestStatus.Canceled -> langSetCancelDone
        ProStatus.ProRequestStatus.Expired -> langSetProExpired
    }
}

fun statusTextForProProofreadRequest(
    status: ProStatus.ProRequestStatus,
    isOpenApi: Boolean,
    assignees: List<Assignee>,
    progressInPercent: Int,
): String {
    // Same mapping as the translation request version, except that Responding uses ppf_inprogress
    // and ResponseRegistered uses prf_stat_up.
    return when (status) {
        ProStatus.ProRequestStatus.WaitingEstimate -> if (isOpenApi) langSetReqWaiting else langSetEstimateWaiting
        ProStatus.ProRequestStatus.ArrivedEstimate -> langSetEstimateGet.replaceLangSet(assignees.getArrivedEstimateCount())
        ProStatus.ProRequestStatus.Responding -> "$langSetPpfInProgress (${
            progressInPercent.proProgressInPercentBy(status)
        }%)"

        ProStatus.ProRequestStatus.ResponseRegistered -> langSetPrfStatUp
        ProStatus.ProRequestStatus.Modifying -> langSetEditInProgress
        ProStatus.ProRequestStatus.ModificationRegistered -> langSetEditRegist
        ProStatus.ProRequestStatus.Arbitrating -> langSetArbitInProgress
        ProStatus.ProRequestStatus.Completed -> langSetCompleted
        ProStatus.ProRequestStatus.Canceled -> langSetCancelDone
        ProStatus.ProRequestStatus.Expired -> langSetProExpired
    }
}

/**
 * Only Estimated assignees are counted; every other assignee status is ignored.
 */
private fun List<Assignee>.getArrivedEstimateCount() = count {
    it.status == ProAssigneeStatus.Estimated
}.toString()

fun statusTextForProTranslateParticipation(
    status: ProStatus.ProParticipateStatus,
    isOpenApi: Boolean,
    progressInPercent: Int,
): String {
    // Participant-side text takes no assignee list, so no estimate count appears; for NewRequest,
    // open API jobs show req_waiting instead of estimate_new.
    return when (status) {
        ProStatus.ProParticipateStatus.NewRequest -> if (isOpenApi) langSetReqWaiting else langSetEstimateNew
        ProStatus.ProParticipateStatus.WaitingSelection -> langSetSelectWaiting
        // Passing the participate status makes proProgressInPercentBy apply its participant rules,
        // so 0 shows as 10% here as well.
        ProStatus.ProParticipateStatus.Responding -> "$langSetTrInProgress (${
            progressInPercent.proProgressInPercentBy(status)
        }%)"

        ProStatus.ProParticipateStatus.WaitingFinalApprove -> langSetWaitingFinalApprove
        ProStatus.ProParticipateStatus.ArrivedRequestForModifying -> langSetArrivedModifyingRequest
        ProStatus.ProParticipateStatus.ReviewingModificationNow -> langSetEditReview
        ProStatus.ProParticipateStatus.Arbitrating -> langSetArbitInProgress
        ProStatus.ProParticipateStatus.Completed -> langSetCompleted
        ProStatus.ProParticipateStatus.Canceled -> langSetCancelDone
        ProStatus.ProParticipateStatus.Expired -> langSetProExpired
    }
}

fun statusTextForProProofreadParticipation(
    status: ProStatus.ProParticipateStatus,
    isOpenApi: Boolean,
    progressInPercent: Int,
): String {
    // Differs from the translation participation mapping only in using ppf_inprogress while
    // Responding.
    return when (status) {
        ProStatus.ProParticipateStatus.NewRequest -> if (isOpenApi) langSetReqWaiting else langSetEstimateNew
        ProStatus.ProParticipateStatus.WaitingSelection -> langSetSelectWaiting
        ProStatus.ProParticipateStatus.Responding -> "$langSetPpfInProgress (${
            progressInPercent.proProgressInPercentBy(status)
        }%)"

        ProStatus.ProParticipateStatus.WaitingFinalApprove -> langSetWaitingFinalApprove
        ProStatus.ProParticipateStatus.ArrivedRequestForModifying -> langSetArrivedModifyingRequest
        ProStatus.ProParticipateStatus.ReviewingModificationNow -> langSetEditReview
        ProStatus.ProParticipateStatus.Arbitrating -> langSetArbitInProgress
        ProStatus.ProParticipateStatus.Completed -> langSetCompleted
        ProStatus.ProParticipateStatus.Canceled -> langSetCancelDone
        ProStatus.ProParticipateStatus.Expired -> langSetProExpired
    }
}
