/*
 * Screen state whose defaults of an empty URL and hour -1 match BannedViewModel's fallbacks for
 * missing arguments.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import com.torberex.core.mvi.ViewState

data class BannedState(
    val lottieUrl: String = "",
    val restrictedHour: Int = -1
) : ViewState
