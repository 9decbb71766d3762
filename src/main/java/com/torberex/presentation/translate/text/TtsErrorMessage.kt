/*
 * Supplies the localized request_fail string used as the TTS error text.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.langset.LangSet

object TtsErrorMessage : () -> String {
    override fun invoke(): String = LangSet["request_fail"]
}
