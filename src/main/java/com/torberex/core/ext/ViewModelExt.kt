/*
 * Builds a view model's container as a RealContainer seeded with the initial state, wrapped in a
 * TestContainerDecorator that receives that same state.
 */
package com.torberex.core.ext

import com.torberex.core.mvi.Container
import com.torberex.core.mvi.RealContainer
import com.torberex.core.mvi.TestContainerDecorator
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import com.torberex.core.mvi.ViewState

fun <I: ViewIntent, S: ViewState, E: ViewEffect> container(
    initialState: S,
): Container<I, S, E> = TestContainerDecorator(
    originalInitialState = initialState,
    actual = RealContainer(initialState),
)
