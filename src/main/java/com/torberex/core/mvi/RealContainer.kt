package com.torberex.core.mvi

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The [Container] that does the work: intents go to their collectors as they come, an effect waits
 * for its collector, and the state starts at [initialState].
 */
class RealContainer<INTENT : ViewIntent, STATE : ViewState, EFFECT : ViewEffect>(
    initialState: STATE,
) : Container<INTENT, STATE, EFFECT> {

    private val _intent = MutableSharedFlow<INTENT>(extraBufferCapacity = BUFFER)
    private val _state = MutableStateFlow(initialState)
    private val _effect = MutableSharedFlow<EFFECT>(extraBufferCapacity = BUFFER)
    private val _toastEffect = MutableSharedFlow<String>(extraBufferCapacity = BUFFER)
    private val _loadingEffect = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val intent: SharedFlow<INTENT> = _intent.asSharedFlow()

    override val state: StateFlow<STATE> = _state.asStateFlow()

    override val effect: SharedFlow<EFFECT> = _effect.asSharedFlow()

    override val toastEffect: SharedFlow<String> = _toastEffect.asSharedFlow()

    override val loadingEffect: SharedFlow<Boolean> = _loadingEffect.asSharedFlow()

    override suspend fun dispatchIntent(intent: INTENT) {
        _intent.emit(intent)
    }

    override fun setState(reduce: STATE.() -> STATE) {
        _state.update { it.reduce() }
    }

    /** An effect waits for a collector: a screen starts collecting after its view model's first work may have ended. */
    override suspend fun sendEffect(effect: EFFECT) {
        _effect.subscriptionCount.first { it > 0 }
        _effect.emit(effect)
    }

    override suspend fun sendToastEffect(message: String) {
        _toastEffect.emit(message)
    }

    override suspend fun sendLoadingEffect(isLoading: Boolean) {
        _loadingEffect.emit(isLoading)
    }

    private companion object {
        const val BUFFER = 64
    }
}
