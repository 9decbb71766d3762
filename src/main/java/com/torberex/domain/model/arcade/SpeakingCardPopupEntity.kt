/*
 * Immutable data holder for one popup's media links, background color and integer point figures.
 */
package com.torberex.domain.model.arcade

data class SpeakingCardPopupEntity(
    val type: String,
    val lottieUrl: String,
    val imageUrl: String,
    val backgroundColor: String,
    val totalPoints: Int,
    val expectedPoints: Int,
    val bonusPoints: Int,
    val bonusExp: Int,
    val restrictedHour: Int
)
