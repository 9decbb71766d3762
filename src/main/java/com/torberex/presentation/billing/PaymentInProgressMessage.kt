/*
 * Returns the LangSet text for the ac_payment_inprogress key, fetched on every call.
 */
package com.torberex.presentation.billing

import com.torberex.presentation.common.langset.LangSet

object PaymentInProgressMessage : () -> String {
    override fun invoke(): String {
        return LangSet.get("ac_payment_inprogress")
    }
}
