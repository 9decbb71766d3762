/*
 * Returns the LangSet text for the completed_prf key, looked up again on each call.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.common.langset.LangSet

class BlockTypeCompletedLabel : () -> String {

    override fun invoke(): String {
        return LangSet["completed_prf"]
    }
}
