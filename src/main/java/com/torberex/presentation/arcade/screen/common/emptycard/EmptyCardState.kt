/*
 * An inline view state holding the empty-card lottie URL, empty by default.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import com.torberex.core.mvi.ViewState
import kotlin.jvm.JvmInline

@JvmInline
value class EmptyCardState(
   val lottieUrl: String = ""
) : ViewState
