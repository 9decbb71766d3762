/*
 * Title supplier that returns the LangSet string for the key no_self_report, looked up on every
 * call.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.langset.LangSet

internal object NoSelfReportTitle : () -> String {
    override fun invoke(): String {
        return LangSet.get("no_self_report")
    }
}
