/*
 * Marker type for one-off effects of the arcade image viewer screen.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import com.torberex.core.mvi.ViewEffect

sealed interface ArcadeImageViewerEffect : ViewEffect
