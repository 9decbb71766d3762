/*
 * One intro chat entry, which can hold several text lines together.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class IntroChatItem(
    val role: String,
    val type: IntroChatType,
    val texts: List<String>,
    val profileUrl: String
)
