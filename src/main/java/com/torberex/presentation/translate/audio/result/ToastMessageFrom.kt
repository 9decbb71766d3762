/*
 * Wraps an exception's message in a supplier that can be passed as a toast message.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.BaseException

private fun toastMessageFrom(baseException: BaseException): () -> String = {
    baseException.message
}
