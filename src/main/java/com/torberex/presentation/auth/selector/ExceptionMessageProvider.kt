/*
 * Wraps a caught exception so its message is read only when the function is invoked.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.exception.BaseException

class ExceptionMessageProvider(
    private val exception: BaseException
) : () -> String {

    override fun invoke(): String {
        return exception.message
    }
}
