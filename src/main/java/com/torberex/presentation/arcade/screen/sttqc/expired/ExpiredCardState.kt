/*
 * Screen state holding only the lottie URL, as a value class that defaults to empty.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import com.torberex.core.mvi.ViewState

@JvmInline
internal value class ExpiredCardState(
    val lottieUrl: String = ""
): ViewState
