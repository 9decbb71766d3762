/*
 * Converts an intro chat entry to a ChatItem by checking its role and then its type, and falls
 * back to None for any unrecognised role or type.
 */
@file:JvmName("ChatItemKt")

package com.torberex.presentation.arcade.model.chat

import com.torberex.presentation.arcade.screen.sttqc.model.IntroChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.IntroChatType

private const val ROLE_SYSTEM = "SYSTEM"

private const val ROLE_USER = "USER"

fun IntroChatItem.toIntroChatItem(): ChatItem {
    return when (role) {
        ROLE_SYSTEM -> {
            when (type) {
                IntroChatType.TEXT -> ChatItem.Opponent(messages = texts, profileUrl = profileUrl)
                // Only the first text becomes the action, and an empty texts list makes first()
                // throw.
                IntroChatType.SELECT -> ChatItem.UserAction(texts.first())
                else -> ChatItem.None
            }
        }

        ROLE_USER -> {
            ChatItem.User(listOf(texts.first()))
        }

        else -> ChatItem.None
    }
}
