/*
 * The only intent the arcade screen sends is a refresh request.
 */
package com.torberex.presentation.arcade.screen

import com.torberex.core.mvi.ViewIntent

sealed interface ArcadeIntent : ViewIntent {
    data object OnRefresh : ArcadeIntent
}
