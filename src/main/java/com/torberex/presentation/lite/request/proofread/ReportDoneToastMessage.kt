/*
 * Looks up the localized report-done toast text each time it is invoked.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.common.langset.LangSet

internal object ReportDoneToastMessage : () -> String {
    override fun invoke(): String = LangSet["flt_blok_done_tst"]
}
