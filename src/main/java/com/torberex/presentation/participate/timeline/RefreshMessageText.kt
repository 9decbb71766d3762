/*
 * Produces the message shown after a refresh, chosen by how many newly assigned requests arrived.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class RefreshMessageText(
    private val newAssignedRequest: List<ParticipateFeedUiModel>
) : () -> String {
    override fun invoke(): String {
        // For example, three new requests give the cwd_more_reqnum text with "3" substituted,
        // while an empty list gives the tr_all_no_msg text.
        return if (newAssignedRequest.isNotEmpty()) {
            LangSet.get("cwd_more_reqnum").replaceLangSet(
                newAssignedRequest.size.toString()
            )
        } else {
            LangSet.get("tr_all_no_msg")
        }
    }
}
