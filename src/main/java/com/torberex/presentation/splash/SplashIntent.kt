/*
 * User actions the splash screen sends to its view model.
 */
package com.torberex.presentation.splash

import com.torberex.core.mvi.ViewIntent

sealed interface SplashIntent : ViewIntent {
    data object OnClickCancelSelectUpdate: SplashIntent
}
