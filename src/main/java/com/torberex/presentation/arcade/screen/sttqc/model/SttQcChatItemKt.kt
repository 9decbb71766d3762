/*
 * Maps an intro chat entry to a chat row by role, then by type for SYSTEM entries, and returns
 * None for any other combination.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

private const val ROLE_SYSTEM = "SYSTEM"
private const val ROLE_USER = "USER"

fun SttQcIntroChatItem.toIntroChatItem(): SttQcChatItem {
    return when (role) {
        ROLE_SYSTEM ->
            when (type) {
                SttQcIntroChatType.TEXT -> SttQcChatItem.Opponent(texts, profileUrl)
                // Only the first text is kept, and first() throws if texts is empty.
                SttQcIntroChatType.SELECT -> SttQcChatItem.UserAction(texts.first())
                else -> SttQcChatItem.None
            }

        ROLE_USER -> SttQcChatItem.User(listOf(texts.first()))
        else -> SttQcChatItem.None
    }
}
