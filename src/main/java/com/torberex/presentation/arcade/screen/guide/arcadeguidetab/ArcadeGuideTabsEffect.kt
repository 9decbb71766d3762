/*
 * Defines the single effect that delivers a list of guide page URLs to the tabs screen.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import com.torberex.core.mvi.ViewEffect

sealed interface ArcadeGuideTabsEffect : ViewEffect {
    @JvmInline
    value class SetUrlList(val urlList: List<String>) : ArcadeGuideTabsEffect
}
