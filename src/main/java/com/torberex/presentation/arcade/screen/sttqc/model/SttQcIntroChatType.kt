/*
 * Intro chat types paired with string codes; SELECT's code is USER_SELECT.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class SttQcIntroChatType(val code: String) {
    TEXT("TEXT"),
    SELECT("USER_SELECT"),
    NONE("");
}
