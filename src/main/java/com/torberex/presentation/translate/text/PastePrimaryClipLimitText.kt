/*
 * Looks up the localized input-limit error toast text by its LangSet key on every call.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.langset.LangSet

object PastePrimaryClipLimitText : () -> String {
    override fun invoke() = LangSet.get("cwd_req_input_limitError_toast")
}
