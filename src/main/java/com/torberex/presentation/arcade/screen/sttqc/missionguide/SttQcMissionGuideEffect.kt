/*
 * Marker type for one-shot view effects of this screen.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import com.torberex.core.mvi.ViewEffect

sealed interface SttQcMissionGuideEffect : ViewEffect
