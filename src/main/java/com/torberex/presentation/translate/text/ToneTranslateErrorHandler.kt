/*
 * Retranslates the captured input each time it is invoked, whatever the cause, null included.
 */
package com.torberex.presentation.translate.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToneTranslateErrorHandler(
    private val scope: CoroutineScope,
    private val model: TextTranslateViewModel,
    private val loaded: TextTranslateState.Loaded
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Runs translate in a new coroutine in the given scope and returns at once.
        scope.launch {
            model.translate(loaded.input)
        }
    }
}
