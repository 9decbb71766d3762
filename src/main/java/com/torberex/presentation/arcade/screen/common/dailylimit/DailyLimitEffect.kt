/*
 * Sealed marker type for one-shot effects that the daily limit view model can emit.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import com.torberex.core.mvi.ViewEffect

sealed interface DailyLimitEffect : ViewEffect
