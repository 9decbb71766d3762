/*
 * Turns a lite request's one-letter status code and its list of replies into a LiteStatus, either
 * as seen by the requester (liteRequestStatus) or by a participant identified by watcherId
 * (liteParticipateStatus). The participant view finds the watcher's own reply and reads its
 * selection code through liteSelectionStatusBy; the find helpers do the same lookup for callers.
 */
package com.torberex.data.util

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.lite.LiteReplyStatusResponse
import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.ParticipantResponse

fun liteRequestStatus(
    statusCode: String,
    responses: List<LiteReplyStatusResponse>,
) = when (statusCode) {
    LITE_CODE_RESEND, LITE_CODE_PROGRESS -> {
        // Resend and progress share one rule: no replies yet gives Waiting, one or more gives
        // Arrived.
        if (responses.isEmpty()) LiteStatus.LiteRequestStatus.Waiting
        else LiteStatus.LiteRequestStatus.Arrived
    }
    LITE_CODE_DELETE, LITE_CODE_CANCEL -> LiteStatus.LiteRequestStatus.Canceled
    LITE_CODE_COMPLETE -> LiteStatus.LiteRequestStatus.Complete
    else -> LiteStatus.LiteRequestStatus.Waiting
}

fun liteParticipateStatus(
    statusCode: String,
    responses: List<LiteReplyStatusResponse>,
    watcherId: Long,
) = when (statusCode) {
    LITE_CODE_RESEND, LITE_CODE_PROGRESS -> {
        // The watcher is matched by participant.id; with no own reply, null is passed on to
        // liteSelectionStatusBy.
        val myResponse = responses.firstOrNull { it.participant.id == watcherId }
        // A reply whose selection code is P in any case means WaitingSelection; anything else
        // stays InProgress.
        if (liteSelectionStatusBy(myResponse?.selectionStatusCode)
            ==
            LiteSelectionStatus.Progress
        ) {
            LiteStatus.LiteParticipateStatus.WaitingSelection
        } else LiteStatus.LiteParticipateStatus.InProgress
    }
    LITE_CODE_COMPLETE -> {
        // On completion only a reply whose code reads as Selected gives Selected; other codes give
        // Completed.
        val myResponse = responses.firstOrNull { it.participant.id == watcherId }
        if (liteSelectionStatusBy(myResponse?.selectionStatusCode)
            ==
            LiteSelectionStatus.Selected
        ) {
            LiteStatus.LiteParticipateStatus.Selected
        } else LiteStatus.LiteParticipateStatus.Completed
    }
    LITE_CODE_DELETE, LITE_CODE_CANCEL -> LiteStatus.LiteParticipateStatus.Canceled
    else -> LiteStatus.LiteParticipateStatus.InProgress
}

/**
 * Matches on user.id, unlike the reply helpers, which match participant.id.
 */
fun findMyResponseOrNull(responses: List<ParticipantResponse>, watcherId: Long) =
    responses.firstOrNull { it.user.id == watcherId }

/**
 * Generic so the caller gets its own reply subtype back.
 */
fun <T : LiteReplyStatusResponse> findMyRepliesOrNull(
    replies: List<T>,
    watcherId: Long,
) = replies.firstOrNull { it.participant.id == watcherId }

fun liteSelectionStatusBy(
    selectionStatusCode: String?,
) = when {
    // P is checked first and case-insensitively, so p yields Progress before fromYn is tried.
    selectionStatusCode.equals("P", true) -> LiteSelectionStatus.Progress
    selectionStatusCode.fromYn() -> LiteSelectionStatus.Selected
    else -> LiteSelectionStatus.None
}

/**
 * These codes are compared as exact strings in the when branches, so a lowercase r falls to the
 * else branch.
 */
const val LITE_CODE_RESEND = "R"
const val LITE_CODE_PROGRESS = "P"
const val LITE_CODE_COMPLETE = "C"
const val LITE_CODE_DELETE = "D"
const val LITE_CODE_CANCEL = "E"
