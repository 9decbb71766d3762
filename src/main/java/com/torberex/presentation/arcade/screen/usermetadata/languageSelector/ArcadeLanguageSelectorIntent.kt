/*
 * Declares the user actions this screen sends to its view model; only a refresh request exists.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import com.torberex.core.mvi.ViewIntent

sealed interface ArcadeLanguageSelectorIntent : ViewIntent {
    data object OnRefresh : ArcadeLanguageSelectorIntent
}
