/*
 * Chat entry types; SELECT's code is USER_SELECT, not its name.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class IntroChatType(val code: String) {
    TEXT("TEXT"),
    SELECT("USER_SELECT"),
    NONE("")
}
