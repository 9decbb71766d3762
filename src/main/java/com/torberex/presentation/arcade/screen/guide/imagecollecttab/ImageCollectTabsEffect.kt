/*
 * Sealed marker type for this screen's one-off view effects, typed as a ViewEffect.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import com.torberex.core.mvi.ViewEffect

sealed interface ImageCollectTabsEffect : ViewEffect
