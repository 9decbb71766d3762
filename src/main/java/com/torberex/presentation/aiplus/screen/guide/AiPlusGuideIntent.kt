/*
 * Marker type for this screen's user intents; it declares no intents.
 */
package com.torberex.presentation.aiplus.screen.guide

import com.torberex.core.mvi.ViewIntent

sealed interface AiPlusGuideIntent : ViewIntent
