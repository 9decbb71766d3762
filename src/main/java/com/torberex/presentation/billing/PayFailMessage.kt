/*
 * Returns the LangSet text for the pay_fail key, fetched on every call.
 */
package com.torberex.presentation.billing

import com.torberex.presentation.common.langset.LangSet

object PayFailMessage : () -> String {
    override fun invoke(): String {
        return LangSet.get("pay_fail")
    }
}
