/*
 * Marker type for the intents that processIntent receives.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import com.torberex.core.mvi.ViewIntent

sealed interface SttQcMissionGuideIntent : ViewIntent
