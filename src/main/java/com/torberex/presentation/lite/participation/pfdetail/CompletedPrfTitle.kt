/*
 * Title supplier that looks up the completed_prf key in LangSet on every call.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.langset.LangSet

internal object CompletedPrfTitle : () -> String {
    override fun invoke(): String {
        return LangSet.get("completed_prf")
    }
}
