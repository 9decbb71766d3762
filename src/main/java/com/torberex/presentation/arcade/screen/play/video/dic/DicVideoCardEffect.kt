/*
 * Declares a sealed effect type for this video card; no subtypes are declared here.
 */
package com.torberex.presentation.arcade.screen.play.video.dic

import com.torberex.core.mvi.ViewEffect

sealed interface DicVideoCardEffect : ViewEffect
