/*
 * Turns pro-translation chat message entities into chat list UI models, decides which decorations
 * each item shows, and can append a system notice. toChatUiModel builds Me or Opposite models.
 * applyVisibility then sets their visibility flags by comparing each item with its neighbours.
 * addNoticeIfLast returns a new list with a notice at the end once the last page is loaded. The
 * visibility flags are vars, so the same model objects carry that state across these calls.
 */
package com.torberex.presentation.pro.model

import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.presentation.common.appName
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.model.ChatUiModel.MeChatUiModel
import com.torberex.presentation.pro.model.ChatUiModel.NoticeChatUiModel
import com.torberex.presentation.pro.model.ChatUiModel.OppositeChatUiModel
import java.text.SimpleDateFormat

/**
 * The var flags declared below are shared by all three variants, so applyVisibility can set them
 * without knowing the subtype.
 */
sealed class ChatUiModel {
    /**
     * Describes the request itself at its creation time. isRequestor and isMatched give the view
     * what it needs to choose the wording, and addNoticeIfLast leaves message empty.
     */
    data class NoticeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = true,
        override var visibleSendTime: Boolean = false,
        val translatorName: String,
        val isRequestor: Boolean,
        val isMatched: Boolean
    ): ChatUiModel()

    data class OppositeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = false,
        override var visibleSendTime: Boolean = false,
        var visibleProfile: Boolean = false
    ): ChatUiModel()

    data class MeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = false,
        override var visibleSendTime: Boolean = false,
        val isRead: Boolean = false,
        var visibleRead: Boolean = false,
    ): ChatUiModel()

    abstract val messageId: String
    abstract val date: String
    abstract val message: String
    abstract val senderId: Long
    abstract val sendTime: String
    abstract val profileUrl: String
    abstract val userName: String
    abstract var visibleDate: Boolean
    abstract var visibleSendTime: Boolean
}

/**
 * Messages whose sender is not userId become Opposite models and the rest become Me models; the Me
 * side leaves profile and name empty. sendTime uses the pattern "a hh:mm", an AM/PM marker plus a
 * 12-hour clock, so 14:05 formats as "PM 02:05" in an English locale.
 */
fun List<ProChatMessageEntity>.toChatUiModel(userId: Long, systemLangCode: String) = this.map {
    if (it.senderId != userId) {
        OppositeChatUiModel(
            messageId = it.id,
            date = DateUtils.getLocalizedDate(
                it.sendTimeStamp.value,
                systemLangCode,
                DateUtils.LocalizationType.YMD
            ),
            message = it.message,
            senderId = it.senderId,
            sendTime = SimpleDateFormat("a hh:mm").format(it.sendTimeStamp.value),
            profileUrl = it.sender?.photoUrl ?: "",
            userName = it.sender?.name ?: ""
        )
    } else {
        MeChatUiModel(
            messageId = it.id,
            date = DateUtils.getLocalizedDate(
                it.sendTimeStamp.value,
                systemLangCode,
                DateUtils.LocalizationType.YMD
            ),
            message = it.message,
            senderId = it.senderId,
            sendTime = SimpleDateFormat("a hh:mm").format(it.sendTimeStamp.value),
            profileUrl = "",
            userName = "",
            isRead = it.isRead
        )
    }
}

/**
 * Mutates the models in place and returns the same list. Send time shows when it differs from the
 * previous item's. Date shows only on the last item of each run of equal dates, so dates [D1, D1,
 * D2] give visibleDate false, true, true.
 */
fun List<ChatUiModel>.applyVisibility(): List<ChatUiModel> {
    this.forEachIndexed { index, preModel ->
        val prevModel = if (index == 0) null else this[index - 1]
        val nextModel = if (index == this.size - 1) null else this[index + 1]

        preModel.visibleSendTime = prevModel === null || preModel.sendTime != prevModel.sendTime
        preModel.visibleDate = nextModel == null || preModel.date != nextModel.date
        when (preModel) {
            is OppositeChatUiModel -> {
                // Profile shows on the last item of a run from one sender on one day, so either a
                // sender change or a date change ends the run.
                preModel.visibleProfile =
                    nextModel === null || preModel.senderId != nextModel.senderId || preModel.date != nextModel.date
            }

            is MeChatUiModel -> {
                // Only the item at index 0 can show the read mark, and only if it was read.
                preModel.visibleRead = index == 0 && preModel.isRead
            }

            else -> {}
        }
    }
    return this
}

fun List<ChatUiModel>.addNoticeIfLast(
    isLastPage: Boolean,
    proTranslateDetail: ProTranslateDetail,
    systemLangCode: String,
    userId: Long,
) = this.toMutableList().apply {
    // When this is not the last page, the unchanged copy is returned.
    if (!isLastPage) return@apply

    val lastChat = if (this.size > 0) this[this.size - 1] else null
    // The notice hides its date only for a requester who has no translator yet.
    val isRequester = proTranslateDetail.user.id == userId
    val hasTranslator = proTranslateDetail.translator != null
    val noticeMsgModel = NoticeChatUiModel(
        messageId = proTranslateDetail.createDate.timeInMillis.toString(),
        date = DateUtils.getLocalizedDate(
            proTranslateDetail.createDate.timeInMillis,
            systemLangCode,
            DateUtils.LocalizationType.YMD
        ),
        message = "",
        senderId = -1L,
        sendTime = SimpleDateFormat("a hh:mm").format(proTranslateDetail.createDate.timeInMillis),
        profileUrl = "",
        userName = appName,
        visibleDate = !isRequester || hasTranslator,
        visibleSendTime = true,
        translatorName = proTranslateDetail.translator?.name ?: "",
        isRequestor = isRequester,
        isMatched = hasTranslator
    )
    // Avoids two date headers for the same day. toMutableList copies only references, so hiding
    // the last chat's date also changes that model in the receiver list.
    if (noticeMsgModel.visibleDate && lastChat?.date == noticeMsgModel.date) {
        lastChat.visibleDate = false
    }

    // The notice always goes last, after every message.
    add(noticeMsgModel)
}
