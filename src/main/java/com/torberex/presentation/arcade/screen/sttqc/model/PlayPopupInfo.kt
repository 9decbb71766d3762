/*
 * Holds the popup's type, animation URL and restricted hour count.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class PlayPopupInfo(
    val type: String,
    val lottieUrl: String,
    val restrictedHour: Int
)
