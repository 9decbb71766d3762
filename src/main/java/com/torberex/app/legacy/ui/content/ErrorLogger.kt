package com.torberex.app.legacy.ui.content

import errors.ApiException
import logging.Logger

/**
 * Prints the stack trace of the wrapped error and logs any failure while doing so.
 **/
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        logError(it)
    }

    private fun logError(error: Throwable) {
        // Exceptions thrown while wrapping or printing are only logged, so they never reach the
        // caller.
        try {
            val apiException = ApiException(error)
            apiException.printStackTrace()
        } catch (ex: Exception) {
            Logger.d(ex)
        }
    }
}
