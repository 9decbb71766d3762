/*
 * Builds chat row lists from plain strings. The two mappers turn each message into an
 * ArcadeChatItemUiModel by its index, alternating talker and side, and plusTypable returns a new
 * list with a typing bubble on the local side. Side and highlight depend only on index parity,
 * list size and the RTL flag.
 */
@file:JvmName("ArcadeChatUiModelKt")

package com.torberex.presentation.arcade.model.chat

import android.view.Gravity
import com.torberex.design.resource.R

fun List<String>.toArcadeChatUiModel(
    talkers: List<String>,
    isLayoutRtl: Boolean
): List<ArcadeChatUiModel> {
    return mapIndexed { idx, msg ->
        val talker = talkers.getOrNull(idx % 2) ?: ""

        // Parity depends on the list size so the last message is never the local one. With 3
        // messages, index 1 is local and indexes 0 and 2 are the opponent.
        val isMe = if (size % 2 == 0) {
            idx % 2 == 0
        } else {
            idx % 2 == 1
        }
        ArcadeChatItemUiModel(
            message = msg,
            backgroundRes = if (isMe) {
                R.drawable.bg_arcade_chat_me
            } else {
                R.drawable.bg_arcade_chat_opponent
            },
            textColorRes = com.torberex.design.system.R.color.label_on_bg_primary,
            talkerTextColor = if (isMe) {
                com.torberex.design.system.R.color.system_blue
            } else {
                com.torberex.design.system.R.color.label_on_bg_primary
            },
            layoutGravity = if (isLayoutRtl) {
                if (isMe) Gravity.START else Gravity.END
            } else {
                if (isMe) Gravity.END else Gravity.START
            },
            talker = talker,
            isLayoutRtl = isLayoutRtl
        )
    }
}

/**
 * Uses the same side as local rows, so the typing bubble lines up with the user's messages.
 */
fun List<ArcadeChatUiModel>.plusTypable(
    talker: String,
    isLayoutRtl: Boolean
) = plus(
    ArcadeTypingItemUiModel(
        layoutGravity = if (isLayoutRtl) Gravity.START else Gravity.END,
        talker = talker,
        isLayoutRtl = isLayoutRtl
    )
)

fun List<String>.toArcadeChatQcUiModel(
    talkers: List<String>,
    isLayoutRtl: Boolean
): List<ArcadeChatUiModel> {
    return mapIndexed { idx, msg ->
        val talker = talkers.getOrNull(idx % 2) ?: ""
        // Unlike toArcadeChatUiModel, odd indexes are always local, whatever the list size.
        val isMe = idx % 2 == 1
        // Only the final message counts as correct, so it alone gets the primary background, white
        // text and a blue talker.
        val isCorrect = idx == size - 1

        ArcadeChatItemUiModel(
            message = msg,
            backgroundRes = if (isCorrect) {
                R.drawable.bg_arcade_chat_primary
            } else {
                R.drawable.bg_arcade_chat_opponent
            },
            textColorRes = if (isCorrect) {
                com.torberex.design.system.R.color.white
            } else {
                com.torberex.design.system.R.color.label_on_bg_primary
            },
            layoutGravity = if (isLayoutRtl) {
                if (isMe) Gravity.START else Gravity.END
            } else {
                if (isMe) Gravity.END else Gravity.START
            },
            talkerTextColor = if (isCorrect) {
                com.torberex.design.system.R.color.system_blue
            } else {
                com.torberex.design.system.R.color.label_on_bg_primary
            },
            talker = talker,
            isLayoutRtl = isLayoutRtl
        )
    }
}
