/*
 * Dialog and navigation effects the arcade intro screen can emit, each carrying only what its
 * target needs.
 */
package com.torberex.presentation.arcade.screen.intro

import com.torberex.core.mvi.ViewEffect

import kotlin.jvm.JvmInline

sealed interface ArcadeIntroEffect : ViewEffect {
    /**
     * Single-value effects are inline value classes, which can avoid a separate wrapper object.
     */
    @JvmInline
    value class ShowVerifyEmailDialog(val email: String) : ArcadeIntroEffect

    @JvmInline
    value class NavigateToArcadeBasicInfo(val needsRegionInfo: Boolean) : ArcadeIntroEffect

    data class NavigateToArcadeGuide(val url: String, val title: String) : ArcadeIntroEffect

    data object NavigateToLogin: ArcadeIntroEffect
}
