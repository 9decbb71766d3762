/*
 * Defines a fixed opponent chat profile width of 34 and a list of six Korean word strings.
 */
package com.torberex.presentation.arcade.screen.sttqc

const val OpponentChatProfileWidth = 34

val mockStrings = listOf(
    "지금",
    "썬아지는",
    "이벤트가로",
    "하실",
    "수",
    "있어요"
)
