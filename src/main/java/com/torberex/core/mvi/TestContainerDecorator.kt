/*
 * Forwards every intent, state, effect and call to whichever container the atomic delegate holds
 * at that moment. At first that is the wrapped actual container. One call to test swaps in an
 * InterceptingContainerDecorator built around a fresh RealContainer, and from then on savedIntents
 * and testState read from it. Before test runs, those two properties return a new, unconnected
 * Channel or MutableSharedFlow on every read.
 */
package com.torberex.core.mvi

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class TestContainerDecorator<INTENT : ViewIntent, STATE : ViewState, EFFECT : ViewEffect>(
    private val originalInitialState: STATE,
    override val actual: Container<INTENT, STATE, EFFECT>
) : ContainerDecorator<INTENT, STATE, EFFECT> {
    val savedIntents: Channel<INTENT>
        get() = (delegate.get() as? InterceptingContainerDecorator)?.savedIntents ?: Channel()

    override val intent: SharedFlow<INTENT>
        get() = delegate.get().intent
    override val state: StateFlow<STATE>
        get() = delegate.get().state
    override val effect: SharedFlow<EFFECT>
        get() = delegate.get().effect

    val testState: MutableSharedFlow<STATE>
        get() = (delegate.get() as? InterceptingContainerDecorator)?.testState ?: MutableSharedFlow()

    override suspend fun dispatchIntent(intent: INTENT) = delegate.get().dispatchIntent(intent)
    override fun setState(reduce: STATE.() -> STATE) = delegate.get().setState(reduce)
    override suspend fun sendEffect(effect: EFFECT) = delegate.get().sendEffect(effect)

    /**
     * Starts as actual, and only test replaces it. Because compareAndSet expects actual, a second
     * call to test fails the check with IllegalStateException.
     */
    private val delegate: AtomicReference<Container<INTENT, STATE, EFFECT>> = AtomicReference(actual)

    /**
     * A null initialState falls back to originalInitialState, which then seeds both the
     * RealContainer and the intercepting wrapper.
     */
    fun test(initialState: STATE? = null) {
        val newDecorator = InterceptingContainerDecorator(
            actual = RealContainer<INTENT, STATE, EFFECT>(initialState = initialState ?: originalInitialState),
            initialState = initialState ?: originalInitialState
        )

        @Suppress("UnsafeCallOnNullableType")
        check(
            delegate.compareAndSet(actual, newDecorator)
        ) {
            "test only call test() once"
        }
    }
}
