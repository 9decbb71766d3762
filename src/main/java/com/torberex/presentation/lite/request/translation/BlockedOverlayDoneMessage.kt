/*
 * Returns the LangSet message for the blocked overlay finishing, looked up on each call.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.langset.LangSet

internal object BlockedOverlayDoneMessage : () -> String {
    override fun invoke(): String = LangSet["flt_blok_done_tst"]
}
