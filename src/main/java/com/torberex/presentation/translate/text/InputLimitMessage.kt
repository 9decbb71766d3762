/*
 * Supplies the localized toast text for the input limit error.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.langset.LangSet

object InputLimitMessage : () -> String {
    override fun invoke(): String = LangSet["cwd_req_input_limitError_toast"]
}
