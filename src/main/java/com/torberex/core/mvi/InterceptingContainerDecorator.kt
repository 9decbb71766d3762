package com.torberex.core.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A [Container] decorator that records dispatched intents and state changes instead of processing intents.
 *
 * You can use this decorator to write tests to verify state changes using the MVI event system.
 *
 */
class InterceptingContainerDecorator<INTENT: ViewIntent, STATE: ViewState, EFFECT: ViewEffect>(
    override val actual: Container<INTENT, STATE, EFFECT>,
    initialState: STATE,
): ContainerDecorator<INTENT, STATE, EFFECT> {

    /**
     * A channel of intents dispatched to this container.
     */
    val savedIntents = Channel<INTENT>(Channel.UNLIMITED)

    /**
     * Seeded with the initial state, so the replay cache is never empty; the large buffer keeps
     * tryEmit from failing.
     */
    val testState = MutableSharedFlow<STATE>(1,  Int.MAX_VALUE).apply {
        tryEmit(initialState)
    }

    /**
     * Intents are only recorded, never forwarded to actual.
     */
    override suspend fun dispatchIntent(intent: INTENT) {
        savedIntents.send(intent)
    }

    override fun setState(reduce: STATE.() -> STATE) {
        // The reducer runs twice: once on the recorded state, once in actual.
        testState.tryEmit(testState.replayCache.last().reduce())
        actual.setState(reduce)
    }
}
