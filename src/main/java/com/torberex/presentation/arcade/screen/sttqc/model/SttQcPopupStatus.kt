/*
 * Pairs each popup status with its string code; DAILY_LIMIT's code differs from its name.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class SttQcPopupStatus(val code: String) {
    DAILY_LIMIT("LIMIT_EXCEEDED"),
    NO_CARD("NO_CARD"),
    RESTRICTED("RESTRICTED"),
    EXPIRED("EXPIRED")
}
