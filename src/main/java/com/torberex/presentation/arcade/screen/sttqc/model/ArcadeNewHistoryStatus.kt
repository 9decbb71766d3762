/*
 * Three history statuses, each code matching its constant name exactly.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class ArcadeNewHistoryStatus(val code: String) {
    WAITING("WAITING"),
    PASSED("PASSED"),
    FAILED("FAILED")
}
