/*
 * Sealed ViewEffect marker grouping one-off effects of the DicVideoQc card.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc

import com.torberex.core.mvi.ViewEffect

sealed interface DicVideoQcCardEffect : ViewEffect
