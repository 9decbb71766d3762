/*
 * Wraps the lottie URL, which defaults to empty until the view model sets it.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import com.torberex.core.mvi.ViewState

@JvmInline
value class EmptyCardState(
    val lottieUrl: String = ""
) : ViewState
