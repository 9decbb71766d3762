/*
 * Forwards each uncaught coroutine exception to the onError callback and ignores the context it
 * came from.
 */
package com.torberex.presentation.common.recorder

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VoiceRecorderErrorHandler(
    private val onError: (Throwable) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError.invoke(exception)
    }

}
