/*
 * Screen state for the mission guide; the origin defaults to an empty string.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import com.torberex.core.mvi.ViewState

data class SttQcMissionGuideState(
    val nativeLanguageOrigin: String = ""
) : ViewState
