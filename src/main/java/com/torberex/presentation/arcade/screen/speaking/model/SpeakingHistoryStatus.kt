/*
 * Lists speaking history states, each with a string code equal to its name.
 */
package com.torberex.presentation.arcade.screen.speaking.model

enum class SpeakingHistoryStatus(val code: String) {
    WAITING("WAITING"),
    PASSED("PASSED"),
    FAILED("FAILED")
}
