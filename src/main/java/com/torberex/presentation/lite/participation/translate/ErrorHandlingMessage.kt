/*
 * Supplies the wrapped BaseException's message as a String each time it is invoked.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.exception.BaseException

class ErrorHandlingMessage(
    private val baseException: BaseException
) : () -> String {
    override fun invoke(): String {
        return baseException.message
    }
}
