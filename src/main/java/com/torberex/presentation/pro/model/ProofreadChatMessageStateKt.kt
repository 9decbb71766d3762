/*
 * Turns a page of chat messages into UI states and, on the final page, appends fixed notices built
 * from localized strings. refine then walks the finished list and sets each state's visibility
 * flags from its neighbours, so it must run after toState. The notices get their own ids, reuse
 * the last message's timestamp and are appended through addDummyNotice, which builds each one with
 * getDummyNotice.
 */
package com.torberex.presentation.pro.model

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.model.request.SimpleUserInfoEntity
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * Each known subtype maps to its matching state; any other subtype throws
 * IllegalArgumentException.
 */
fun ProofreadChatMessage.toState(): ProofreadChatMessageState {
    return when (this) {
        is ProofreadChatMessage.Notice -> ProofreadChatMessageState.NoticeState(this)
        is ProofreadChatMessage.Opponent -> ProofreadChatMessageState.OpponentState(this)
        is ProofreadChatMessage.Me -> ProofreadChatMessageState.MeState(this)
        else -> throw IllegalArgumentException("Unknown chat message type: $this")
    }
}

fun ListResult.PagingList<ProofreadChatMessage>.toState(
    detail: ProProofreadDetail
): List<ProofreadChatMessageState> {
    // Kept as a var because on the final page it is replaced with a mutable copy that the notices
    // are added to.
    var uiItems = items.map {
        it.toState()
    }

    // Notices are added only when the last page is reached, and they go after every mapped
    // message.
    if (endOfPaginationReached()) {
        uiItems = uiItems.toMutableList()

        // The notice ids come from this value plus 0, 1 and 2, keeping them distinct within one
        // call: with 1000 the ids are 1000, 1001 and 1002.
        val currentTime = System.currentTimeMillis()
        // Notices reuse this timestamp so they share the last message's date and time; a last page
        // with no messages gives them the request's creation time.
        val lastTime = items.lastOrNull()?.sendTimeStamp ?: detail.createTime

        // The progress notice is added only when the detail is not a request, so a request gets
        // two notices instead of three.
        if (detail.isRequest.not()) {
            uiItems.addDummyNotice(
                currentTime,
                LangSet.get("1to1_progress_alert"),
                lastTime
            )
        }
        uiItems.addDummyNotice(
            (currentTime + 1),
            LangSet.get("act_ppf_matching_2").replaceLangSet(HELP_EMAIL),
            lastTime
        )
        uiItems.addDummyNotice(
            (currentTime + 2),
            LangSet.get("pro_notice") + " " + LangSet.get("pro_warning"),
            lastTime
        )
    }

    return uiItems
}

/**
 * Mutates the states in place and returns the same list. Time is hidden when the previous item
 * shows the same time string, and the date is hidden when the next item has the same date: for
 * three messages on one day, only the last one shows the date.
 */
fun List<ProofreadChatMessageState>.refine(): List<ProofreadChatMessageState> {
    this.forEachIndexed { i, m ->
        val before = if (i == 0) null else this[i - 1]
        val after = if (i == this.size - 1) null else this[i + 1]

        m.visibleSentTime = before?.sentTime != m.sentTime
        m.visibleDate = after?.date != m.date

        when (m) {
            is ProofreadChatMessageState.MeState -> {
                // The read marker can appear only on the first item, and only if that message is
                // read.
                m.visibleRead = i == 0 && m.data.isRead
            }
            is ProofreadChatMessageState.OpponentState -> {
                // The profile is hidden only when the next item has the same sender id on the same
                // date; the last item always shows it.
                m.visibleProfile = if (after != null) {
                    val isSameDate = after.date == m.date
                    val isSameSender = after.sender?.id == m.sender?.id
                    isSameSender.not() || isSameDate.not()
                } else {
                    true
                }
            }
            else -> {}
        }
    }

    return this
}

/**
 * Wraps the built notice in a NoticeState whose visibility flags start as true, until refine sets
 * them.
 */
private fun MutableList<ProofreadChatMessageState>.addDummyNotice(
    timeMillis: Long,
    message: String,
    lastTime: LocalTimeStamp
) {
    add(
        ProofreadChatMessageState.NoticeState(
            getDummyNotice(
                timeMillis,
                message,
                lastTime
            )
        )
    )
}

/**
 * Builds a notice whose id is the given millis, whose time is lastTime and whose sender has id 0.
 */
private fun getDummyNotice(
    timeMillis: Long,
    message: String,
    lastTime: LocalTimeStamp
): ProofreadChatMessage.Notice {
    return ProofreadChatMessage.Notice(
        messageId = timeMillis,
        message = message,
        sendTimeStamp = lastTime,
        sender = SimpleUserInfoEntity(0, "", "")
    )
}
