/*
 * Toast text supplier that returns the LangSet string for flt_blok_done_tst, read on every call.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.langset.LangSet

internal object ReportDoneToast : () -> String {
    override fun invoke(): String {
        return LangSet.get("flt_blok_done_tst")
    }
}
