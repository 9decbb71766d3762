/*
 * UI model of one purpose option, flagged when it is an answer.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SttQcPurpose(
    val id: Int,
    val text: String,
    val isAnswer: Boolean
)
