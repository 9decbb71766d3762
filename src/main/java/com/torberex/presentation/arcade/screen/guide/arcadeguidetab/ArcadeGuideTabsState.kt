/*
 * Screen state holding a list of URL strings, empty by default.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import com.torberex.core.mvi.ViewState

data class ArcadeGuideTabsState(
    val urlList: List<String> = emptyList()
) : ViewState
