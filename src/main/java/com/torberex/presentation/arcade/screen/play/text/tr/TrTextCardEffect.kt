/*
 * Marks the one-off effects that the text card's view model may emit.
 */
package com.torberex.presentation.arcade.screen.play.text.tr

import com.torberex.core.mvi.ViewEffect

sealed interface TrTextCardEffect : ViewEffect
