/*
 * Lists the popup kinds with the string codes that the card mapper matches against; NONE, with an
 * empty code, is the fallback.
 */
package com.torberex.presentation.arcade.screen.speaking.model

enum class SpeakingCardPopupType(val code: String) {
    DUPLICATE_DEVICE("DUPLICATED_DEVICE"),
    NO_CARD("NO_CARD"),
    EXPIRED("EXPIRED"),
    DAILY_GOAL_COMPLETED("DAILY_GOAL_COMPLETED"),
    DAILY_BONUS_RECEIVED("DAILY_BONUS_RECEIVED"),
    DAILY_BONUS_RESULT("DAILY_BONUS_RESULT"),
    DAILY_BONUS_EXPIRED("DAILY_BONUS_EXPIRED"),
    RESTRICTED("RESTRICTED"),
    NONE("")
}
