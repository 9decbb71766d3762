/*
 * Toast text supplier that reads the LangSet key completed_prf on each call, the same key
 * CompletedPrfTitle uses.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.langset.LangSet

internal object CompletedPrfToast : () -> String {
    override fun invoke(): String {
        return LangSet.get("completed_prf")
    }
}
