/*
 * Holds the screen's animation URL and expected point, which default to "" and -1.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import com.torberex.core.mvi.ViewState

data class PresentWaitingState(
    val lottieUrl: String = "",
    val expectedPoint: Int = -1
) : ViewState
