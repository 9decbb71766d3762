package com.torberex.core.mvi

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A [Container] that forwards its work to an [actual] instance of [Container].
 *
 * This is meant to be a base class for decorators that implement decoration logic.
 */
interface ContainerDecorator<INTENT: ViewIntent, STATE: ViewState, EFFECT: ViewEffect>: Container<INTENT, STATE, EFFECT> {
    /**
     * Every member below forwards to this instance, so implementations override only what they
     * decorate.
     */
    val actual: Container<INTENT, STATE, EFFECT>

    override val intent: SharedFlow<INTENT> get() = actual.intent

    /**
     * State is read from the wrapped container, so changes made through it show up here.
     */
    override val state: StateFlow<STATE> get() = actual.state

    override val effect: SharedFlow<EFFECT> get() = actual.effect

    override val toastEffect: SharedFlow<String> get() = actual.toastEffect

    override val loadingEffect: SharedFlow<Boolean> get() = actual.loadingEffect

    override suspend fun dispatchIntent(intent: INTENT) = actual.dispatchIntent(intent)

    override fun setState(reduce: STATE.() -> STATE) = actual.setState(reduce)

    override suspend fun sendEffect(effect: EFFECT) = actual.sendEffect(effect)

    override suspend fun sendToastEffect(message: String) = actual.sendToastEffect(message)

    override suspend fun sendLoadingEffect(isLoading: Boolean) = actual.sendLoadingEffect(isLoading)
}
