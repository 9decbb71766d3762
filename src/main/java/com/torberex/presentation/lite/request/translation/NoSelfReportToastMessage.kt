/*
 * Builds toast text by looking up the "no_self_report" key in LangSet each time it is invoked.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.langset.LangSet

internal object NoSelfReportToastMessage : () -> String {
    override fun invoke(): String {
        return LangSet.get("no_self_report")
    }
}
