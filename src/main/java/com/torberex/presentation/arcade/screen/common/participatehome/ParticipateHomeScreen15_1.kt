/*
 * Counts down a restriction: for an AfterPlay state, leftTime holds the milliseconds until
 * restrictedDate and is recomputed from the clock after each one-second delay. Other states leave
 * leftTime untouched.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * AfterPlay 상태에서 제재가 풀릴 때까지 남은 시간을 1초마다 갱신합니다.
 */
internal suspend fun ParticipateHomeScreen15_1(
    uiState: State<ParticipateHomeState>,
    leftTime: MutableLongState
) {
    val afterPlayState = uiState.value as? ParticipateHomeState.AfterPlay
    if (afterPlayState != null) {
        leftTime.longValue = afterPlayState.arcadeMissionStats.restrictedDate.value - System.currentTimeMillis()

        while (leftTime.longValue > 0) {
            // If the ban is lifted early, leftTime is forced to zero so that readers see the
            // countdown as finished.
            if (!uiState.value.isBanned) {
                leftTime.longValue = 0
                break
            }

            delay(1_000L)
            leftTime.longValue = afterPlayState.arcadeMissionStats.restrictedDate.value - System.currentTimeMillis()
        }
    }
}
