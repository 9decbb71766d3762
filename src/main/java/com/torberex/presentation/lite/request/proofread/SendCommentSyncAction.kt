/*
 * Ignores its None argument and triggers the view model's comment sync.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.None

internal class SendCommentSyncAction(private val model: ReqProofreadDetailViewModel) : suspend (None) -> Unit {
    override suspend fun invoke(param: None) {
        model.syncComment()
    }
}
