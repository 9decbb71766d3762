package com.torberex.core.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the load signal: screens build their data flows on [loadDataSignal], which fires once
 * at start and again on each [onRefresh], carrying how the reload was asked for.
 */
abstract class BaseViewModel : ViewModel() {

    enum class SignalState {
        /** A first load or a plain reload: the screen shows its loading state. */
        LOADING_SIGNAL,

        /** A pull-to-refresh: the screen keeps its content and shows the refresh indicator. */
        REFRESH,
    }

    private val signalState = MutableStateFlow(SignalState.LOADING_SIGNAL)

    private val _loadDataSignal = MutableSharedFlow<SignalState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).apply { tryEmit(SignalState.LOADING_SIGNAL) }

    /**
     * Emits on every request, also when the same signal comes twice.
     */
    @get:JvmName("loadDataSignal")
    val loadDataSignal: SharedFlow<SignalState> = _loadDataSignal.asSharedFlow()

    fun getLoadDataSignal(): SharedFlow<SignalState> = loadDataSignal

    fun getSignalState(): StateFlow<SignalState> = signalState.asStateFlow()

    fun onRefresh(state: SignalState = SignalState.LOADING_SIGNAL) {
        signalState.value = state
        _loadDataSignal.tryEmit(state)
    }
}
