/*
 * Returns the LangSet text under completed_trans for a completed user translation report.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.langset.LangSet

internal object ReportUserTranslateCompletedMessage : () -> String {
    override fun invoke(): String = LangSet["completed_trans"]
}
