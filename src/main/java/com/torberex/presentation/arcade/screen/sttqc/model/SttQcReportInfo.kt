/*
 * Holds one report reason: its id, main and sub text, and answer flag.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SttQcReportInfo(
    val id: Int,
    val mainReason: String,
    val subReason: String,
    val isAnswer: Boolean
)
