/*
 * Home screen state rendered by HomeFragment, where the None defaults mean no mode or tab is
 * chosen yet.
 */
package com.torberex.presentation.home

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.Mode

data class HomeState(
    val mode: Mode = Mode.None,
    val tab: TorberexTab = TorberexTab.None,
    val isKeyboardVisible: Boolean = false
) : ViewState
