/*
 * Builds the waiting notice from a proofread detail. The notice is visible only while there are no
 * responses, and its text is localized and includes the resend count.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.common.langset.LangSet

data class WaitingState(
    val visible: Boolean = false,
    val description: String = ""
) {
    companion object {
        fun from(detail: ProofreadDetail): WaitingState {
            return WaitingState(
                visible = detail.responses.isEmpty(),
                description = LangSet.get("cwd_re_req_prf") + "\n" +
                        "(${LangSet.get("cr_option_resend_cnt")}${detail.resendCount})"
            )
        }
    }
}
