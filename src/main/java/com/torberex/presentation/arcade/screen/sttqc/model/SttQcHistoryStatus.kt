/*
 * Lists history statuses, each matched by its code string in toUiModel.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class SttQcHistoryStatus(val code: String) {
    WAITING("WAITING"),
    PASSED("PASSED"),
    FAILED("FAILED")
}
