/*
 * Marker type for this screen's one-off effects; it declares no subtypes.
 */
package com.torberex.presentation.aiplus.screen.guide

import com.torberex.core.mvi.ViewEffect

sealed interface AiPlusGuideEffect : ViewEffect
