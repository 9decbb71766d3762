/*
 * Supplies the localized text for the no_self_report key through LangSet.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.presentation.common.langset.LangSet

object NoSelfReportMessage : () -> String {
    override fun invoke(): String {
        return LangSet.get("no_self_report")
    }
}
