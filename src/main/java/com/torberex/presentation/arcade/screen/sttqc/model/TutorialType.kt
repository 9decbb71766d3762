/*
 * Lists tutorial kinds, each with a string code; three codes equal their names.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class TutorialType(val code: String) {
    PASS("PASS"),
    EDIT("EDIT"),
    REPORT("REPORT"),
    NONE("")
}
