/*
 * Inputs the home view model receives: a tab choice, a request to refresh the tab, and a sign-in.
 */
package com.torberex.presentation.home

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.TorberexTab

sealed interface HomeIntent : ViewIntent {
    data class TabSelected(val tab: TorberexTab) : HomeIntent
    data object RefreshTab : HomeIntent
    data object SignedIn : HomeIntent
}
