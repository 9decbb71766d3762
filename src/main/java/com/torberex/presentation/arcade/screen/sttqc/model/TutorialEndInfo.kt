/*
 * Carries the tutorial-end bonus points, experience and animation URL for display.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class TutorialEndInfo(
    val bonusPoint: Int,
    val bonusExp: Int,
    val lottieUrl: String
)
