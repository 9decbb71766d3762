package com.torberex.presentation.arcade.screen.play.video.tr

import com.torberex.core.mvi.ViewEffect

/**
 * Sealed, so every effect must be declared in this package and module.
 */
sealed interface TrVideoCardEffect : ViewEffect
