/*
 * Holds the data for a speaking-card popup; unset values default to NONE, empty URLs, "#ffffff"
 * and -1 for every number.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingCardPopup(
    val type: SpeakingCardPopupType = SpeakingCardPopupType.NONE,
    val lottieUrl: String = "",
    val imageUrl: String = "",
    val backgroundColor: String = "#ffffff",
    val totalPoints: Int = -1,
    val expectedPoints: Int = -1,
    val bonusPoints: Int = -1,
    val bonusExp: Int = -1,
    val restrictedHour: Int = -1
)
