package com.torberex.core.mvi

/**
 * A ContainerHost provides a [Container] to allow consumers (usually UI components) to access its state.
 *
 * The [Container] works as the state holder, and is central to the the MVI architecture of this library.
 *
 * A class that implements ContainerHost is expected to provide all the logic to maintain the [Container],
 * processing all state changes and instructing it appropriately.
 *
 */
interface ContainerHost<INTENT: ViewIntent, STATE: ViewState, EFFECT: ViewEffect> {
    /**
     * Consumers observe this container; the implementing class drives its state changes and
     * effects.
     */
    val container: Container<INTENT, STATE, EFFECT>
}
