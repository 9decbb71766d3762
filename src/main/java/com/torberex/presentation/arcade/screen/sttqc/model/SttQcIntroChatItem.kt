/*
 * One intro chat entry: its role, type, texts and profile image URL.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SttQcIntroChatItem(
    val role: String,
    val type: SttQcIntroChatType,
    val texts: List<String>,
    val profileUrl: String,
)
