package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.MVIViewModel
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * - The parent viewmodel for arcade games
 * @param I ViewIntent
 * @param S ArcadeCardState
 * @param E ViewEffect
 */
abstract class ArcadeCardViewModel<I : ViewIntent, S : ArcadeCardState, E : ViewEffect> :
    MVIViewModel<I, S, E>() {

    private val _arcadeEvent = MutableSharedFlow<ArcadeEvent>()
    val arcadeEvent: SharedFlow<ArcadeEvent> = _arcadeEvent.asSharedFlow()

    suspend fun setArcadeEvent(action: () -> ArcadeEvent) {
        _arcadeEvent.emit(action())
    }
}
