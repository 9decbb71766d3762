/*
 * Supplies the localized selection-limit message, which is looked up again on every call.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.presentation.common.langset.LangSet

internal object SelectedLimitMessage : () -> String {
    override fun invoke() = LangSet["spcls_cnt_limit"]
}
