/*
 * Builds the toast text for a resent request by looking up the "req_again" key in LangSet on each
 * call.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.langset.LangSet

internal object ResendRequestToastMessage : () -> String {

    override fun invoke(): String {
        return LangSet.get("req_again")
    }
}
