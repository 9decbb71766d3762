/*
 * Builds a ShowError effect that carries the wrapped exception's message; each call creates a new
 * effect from the same exception.
 */
package com.torberex.presentation.arcade.play

import com.torberex.core.exception.BaseException

class HandleExceptionEffect(
    private val baseException: BaseException,
) : () -> ArcadePlayEffect {
    override fun invoke(): ArcadePlayEffect {
        return ArcadePlayEffect.ShowError(baseException.message)
    }
}
