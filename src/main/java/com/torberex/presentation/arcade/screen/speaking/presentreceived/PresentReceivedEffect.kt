/*
 * Marks the view effects that the present-received screen may emit.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import com.torberex.core.mvi.ViewEffect

sealed interface PresentReceivedEffect : ViewEffect
