/*
 * Pairs an optional card with an optional popup for one play.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SttQcPlay(
    val sttQcCard: SttQcCard?,
    val playPopupInfo: PlayPopupInfo?
)
