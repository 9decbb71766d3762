/*
 * Supplies the LangSet text for the incorrect-input key, read at each call.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.langset.LangSet

internal object StartPurchaseIncorrectInputFirst : () -> String {
    override fun invoke(): String = LangSet["srt_incorrect_input"]
}
