/*
 * Returns the same LangSet text as CannotRecReqMessage, under the cannot_rec_req key.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.langset.LangSet

internal object CannotRecReqFallbackMessage : () -> String {
    override fun invoke(): String = LangSet["cannot_rec_req"]
}
