/*
 * Wraps a chat message of one of three kinds (notice, opponent, own) in a UI state that reads its
 * text, id, sender and timestamp through to the message. It also carries mutable visibility flags,
 * all defaulting to true, which a later pass over the whole list rewrites by comparing neighbours.
 */
package com.torberex.presentation.pro.model

import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.model.request.SimpleUserInfoEntity
import com.torberex.presentation.common.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

sealed interface ProofreadChatMessageState {
    val data: ProofreadChatMessage
    /**
     * These are vars so a pass over the finished list can set them after each state has been
     * built.
     */
    var visibleSentTime: Boolean
    var visibleDate: Boolean

    /** Common */

    val message: String
        get() = data.message

    val messageId: Long
        get() = data.messageId

    val sender: SimpleUserInfoEntity?
        get() = data.sender

    /**
     * A new formatter is built on every read: AM/PM marker, 12-hour hour and minutes in the
     * default locale, so two messages sent in the same minute give equal strings.
     */
    val sentTime: String
        get() = SimpleDateFormat("a hh:mm", Locale.getDefault())
            .format(data.sendTimeStamp.timeInMillis)

    /**
     * Year-month-day text from DateUtils; neighbours compare this string to decide where a date
     * label appears.
     */
    val date: String
        get() = DateUtils.getLocalizedDate(
            data.sendTimeStamp,
            DateUtils.LocalizationType.YMD
        )

    /** Notice */

    data class NoticeState(
        override val data: ProofreadChatMessage.Notice,
        override var visibleSentTime: Boolean = true,
        override var visibleDate: Boolean = true
    ) : ProofreadChatMessageState

    /** Opponent */

    data class OpponentState(
        override val data: ProofreadChatMessage.Opponent,
        override var visibleSentTime: Boolean = true,
        override var visibleDate: Boolean = true,
        var visibleProfile: Boolean = true
    ) : ProofreadChatMessageState

    /** Me */

    data class MeState(
        override val data: ProofreadChatMessage.Me,
        override var visibleSentTime: Boolean = true,
        override var visibleDate: Boolean = true,
        var visibleRead: Boolean = true
    ) : ProofreadChatMessageState
}
