/*
 * Defines the single intent, Setup, which carries GuideParams into the guide tabs view model.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.GuideParams

sealed interface ArcadeGuideTabsIntent : ViewIntent {

    @JvmInline
    value class Setup(val guideParams: GuideParams) : ArcadeGuideTabsIntent
}
