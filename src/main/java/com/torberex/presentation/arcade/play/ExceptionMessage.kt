/*
 * Supplies the wrapped exception's message as a string each time it is invoked.
 */
package com.torberex.presentation.arcade.play

import com.torberex.core.exception.BaseException

class ExceptionMessage(
    private val baseException: BaseException,
) : () -> String {
    override fun invoke(): String = baseException.message
}
