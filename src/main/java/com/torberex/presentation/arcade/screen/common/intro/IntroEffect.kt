/*
 * Defines the intro screen's view effects; the one case asks to navigate to play with an arcade
 * type and feed card id.
 */
package com.torberex.presentation.arcade.screen.common.intro

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.ArcadeType

sealed interface IntroEffect : ViewEffect {

    data class OnNavigateToPlay(
        val arcadeType: ArcadeType,
        val feedCardId: Long
    ) : IntroEffect
}
