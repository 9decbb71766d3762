/*
 * Supplies the same LangSet incorrect-input text as StartPurchaseIncorrectInputFirst, looked up
 * per call.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.langset.LangSet

internal object StartPurchaseIncorrectInputSecond : () -> String {
    override fun invoke(): String = LangSet["srt_incorrect_input"]
}
