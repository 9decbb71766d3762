/*
 * Popup target kinds, each paired with the code popup entities carry.
 */
package com.torberex.presentation.home.model

enum class TargetType(val code: String) {
    ARCADE("AC"),
    BROWSER("BR"),
    EVENT("EV"),
    TRANSLATION("TR"),
    WEB_VIEW("LN"),
    NOTHING("NT");
}
