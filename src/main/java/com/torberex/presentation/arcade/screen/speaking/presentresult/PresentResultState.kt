/*
 * Immutable view state for the result screen; each number defaults to -1, not 0.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import com.torberex.core.mvi.ViewState

data class PresentResultState(
    val totalPoint: Int = -1,
    val expectedPoint: Int = -1,
    val bonusExp: Int = -1,
    val bonusPoint: Int = -1,
    val lottieUrl: String = ""
) : ViewState
