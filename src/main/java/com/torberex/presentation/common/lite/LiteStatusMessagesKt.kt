/*
 * Maps the lite feature's request and participation statuses to localized status strings. Each
 * private property is a getter, so LangSet is looked up again on every access rather than once.
 * The when expressions have no else branch, so every status needs its own branch and a newly added
 * status fails to compile until one is written.
 */
package com.torberex.presentation.common.lite

import com.torberex.domain.model.lite.LiteStatus.LiteParticipateStatus
import com.torberex.domain.model.lite.LiteStatus.LiteRequestStatus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

private val langSetTrWaiting get() = LangSet.get("tr_waiting")

private val langSetTrArrived get() = LangSet.get("req_tr_get")

private val langSetCompleted get() = LangSet.get("completed")

private val langSetCancelDone get() = LangSet.get("cancel_done")

private val langSetPfPending get() = LangSet.get("pf_pending")

private val langSetPrArrived get() = LangSet.get("req_pf_get")

private val langSetSelectWaiting get() = LangSet.get("select_waiting")

private val langSetInProgress get() = LangSet.get("inprogress")

private val langSetSelected get() = LangSet.get("cwd_trs_selected")

fun statusTextForTranslationRequest(status: LiteRequestStatus, responseSize: Int): String {
    return when (status) {
        LiteRequestStatus.Waiting -> langSetTrWaiting
        // Arrived text gets the response count filled in through replaceLangSet, so 3 responses
        // pass "3".
        LiteRequestStatus.Arrived -> langSetTrArrived.replaceLangSet(responseSize.toString())
        LiteRequestStatus.Complete -> langSetCompleted
        LiteRequestStatus.Canceled -> langSetCancelDone
    }
}

fun statusTextForProofreadRequest(status: LiteRequestStatus, responseSize: Int): String {
    return when (status) {
        LiteRequestStatus.Waiting -> langSetPfPending
        // Proofreading differs from translation only in its Waiting and Arrived keys. Complete and
        // Canceled share their strings.
        LiteRequestStatus.Arrived -> langSetPrArrived.replaceLangSet(responseSize.toString())
        LiteRequestStatus.Complete -> langSetCompleted
        LiteRequestStatus.Canceled -> langSetCancelDone
    }
}

fun statusTextForParticipation(status: LiteParticipateStatus, isForArchive: Boolean = false): String {
    return when (status) {
        LiteParticipateStatus.WaitingSelection -> langSetSelectWaiting
        // Archive views show InProgress with the same text as WaitingSelection.
        LiteParticipateStatus.InProgress -> if (isForArchive) {
            langSetSelectWaiting
        } else {
            langSetInProgress
        }
        LiteParticipateStatus.Selected -> langSetSelected
        LiteParticipateStatus.Completed -> langSetCompleted
        LiteParticipateStatus.Canceled -> langSetCancelDone
    }
}
