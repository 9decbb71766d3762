/*
 * Sealed marker type for this card's view effects; any implementations must share its package and
 * module.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc

import com.torberex.core.mvi.ViewEffect

internal sealed interface TrTextQcCardEffect : ViewEffect
