/*
 * User actions this screen accepts; OnRefresh is the only one declared and carries no data.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import com.torberex.core.mvi.ViewIntent

sealed interface ImageCollectTabsIntent : ViewIntent {
    data object OnRefresh : ImageCollectTabsIntent
}
