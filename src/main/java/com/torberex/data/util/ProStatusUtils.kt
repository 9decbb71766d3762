/*
 * Derives a pro request's display status for the requester and for a participant. Both functions
 * check statusCode first, so a cancel or complete code wins over any detailStatus; otherwise
 * detailStatus picks a stage, and when it matches none of the listed values the estimate state of
 * the assignees decides. The requester looks at all assignees, the participant only at its own
 * entry.
 */
package com.torberex.data.util

import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.model.pro.ProStatus

fun proRequestStatus(
    statusCode: String,
    detailStatus: String,
    assignees: List<Assignee>,
) = when (statusCode) {
    // Admin cancel and user cancel are not told apart here.
    CODE_ADMIN_CANCEL, CODE_CANCEL -> {
        ProStatus.ProRequestStatus.Canceled
    }
    CODE_COMPLETE -> ProStatus.ProRequestStatus.Completed
    else -> when (detailStatus) {
        "translate_prg", "proofread_prg" -> ProStatus.ProRequestStatus.Responding
        "translate_exp", "proofread_exp" -> ProStatus.ProRequestStatus.Expired
        "translate_comp", "proofread_comp" -> ProStatus.ProRequestStatus.ResponseRegistered
        "modify_req" -> ProStatus.ProRequestStatus.Modifying
        "modify_done" -> ProStatus.ProRequestStatus.ModificationRegistered
        "trouble" -> ProStatus.ProRequestStatus.Arbitrating
        else -> if (assignees.any { it.status == ProAssigneeStatus.Estimated }) {
            // One Estimated assignee is enough, e.g. three assignees with one Estimated gives
            // ArrivedEstimate.
            ProStatus.ProRequestStatus.ArrivedEstimate
        } else ProStatus.ProRequestStatus.WaitingEstimate
    }
}

fun proParticipateStatus(
    statusCode: String,
    detailStatus: String,
    watcherId: Long,
    assignees: List<Assignee>,
) = when (statusCode) {
    CODE_ADMIN_CANCEL, CODE_CANCEL -> {
        ProStatus.ProParticipateStatus.Canceled
    }
    CODE_COMPLETE -> ProStatus.ProParticipateStatus.Completed
    else -> when (detailStatus) {
        "translate_prg", "proofread_prg" -> ProStatus.ProParticipateStatus.Responding
        "translate_exp", "proofread_exp" -> ProStatus.ProParticipateStatus.Expired
        "translate_comp", "proofread_comp" -> ProStatus.ProParticipateStatus.WaitingFinalApprove
        "modify_req" -> ProStatus.ProParticipateStatus.ArrivedRequestForModifying
        "modify_done" -> ProStatus.ProParticipateStatus.ReviewingModificationNow
        "trouble" -> ProStatus.ProParticipateStatus.Arbitrating
        else -> if (findMeOnAssigneesOrNull(watcherId, assignees)?.status == ProAssigneeStatus.Estimated) {
            // If the watcher is not among the assignees, the lookup is null and the result is
            // NewRequest.
            ProStatus.ProParticipateStatus.WaitingSelection
        } else ProStatus.ProParticipateStatus.NewRequest
    }
}

/**
 * Assignees with a null user never match.
 */
private fun findMeOnAssigneesOrNull(
    watcherId: Long,
    assignees: List<Assignee>,
) = assignees.firstOrNull { it.user?.id == watcherId }

/**
 * Only these three codes are special; any other statusCode, e.g. P, falls through to the
 * detailStatus check.
 */
private const val CODE_ADMIN_CANCEL = "A"
private const val CODE_CANCEL = "E"
private const val CODE_COMPLETE = "C"
