/*
 * Looks up the string for the "completed_trans" key in LangSet on each call.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.langset.LangSet

internal object CompletedTransLabel : () -> String {
    override fun invoke(): String {
        return LangSet["completed_trans"]
    }
}
