/*
 * Converts an intro chat entity into its UI model.
 */
@file:JvmName("SttQcIntroChatsKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.IntroChatItemEntity

/**
 * The type string is matched against each IntroChatType code; when nothing matches, the result is
 * NONE.
 */
fun IntroChatItemEntity.toUiModel(): IntroChatItem {
    return IntroChatItem(
        role = role,
        type = IntroChatType.entries.firstOrNull { it.code == type } ?: IntroChatType.NONE,
        texts = texts,
        profileUrl = profileUrl
    )
}
