/*
 * Holds a BaseException and returns its message, which may be null, on each call.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.BaseException

class ExceptionMessageProvider(private val exception: BaseException) :
    () -> String? {
    override fun invoke(): String? {
        return exception.message
    }
}
