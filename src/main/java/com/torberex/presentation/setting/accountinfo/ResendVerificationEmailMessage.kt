/*
 * Fetches the sent_email entry from LangSet on each call instead of caching it.
 */
package com.torberex.presentation.setting.accountinfo

import com.torberex.presentation.common.langset.LangSet

internal object ResendVerificationEmailMessage : () -> String {
    override fun invoke(): String {
        return LangSet["sent_email"]
    }
}
