/*
 * Stateless factory for remaining-time state held as a Compose Long state.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

/**
 * 남은 시간 상태의 초기값(-1L)을 만든다.
 */
internal object ParticipateHomeLeftTimeInitializer : () -> MutableLongState {
    /**
     * Every call builds a fresh state, so callers never share one holder.
     */
    override fun invoke() = mutableLongStateOf(-1L)
}
