/*
 * Defines the banned screen's single effect: navigation to the mission guide with an origin
 * string.
 */
package com.torberex.presentation.arcade.screen.common.banned

import com.torberex.core.mvi.ViewEffect

sealed interface BannedEffect : ViewEffect {

    @JvmInline
    value class OnNavigateToMissionGuide(val nativeLanguageOrigin: String) : BannedEffect
}
