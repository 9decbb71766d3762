/*
 * Sealed marker type for the intro screen's one-off view effects, based on ViewEffect.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import com.torberex.core.mvi.ViewEffect

sealed interface IntroEffect : ViewEffect
