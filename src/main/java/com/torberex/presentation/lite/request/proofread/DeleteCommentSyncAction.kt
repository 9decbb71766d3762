/*
 * Suspend callback that ignores its None argument and asks the view model to resync comments.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.None

internal class DeleteCommentSyncAction(val model: ReqProofreadDetailViewModel) : suspend (None) -> Unit {
    override suspend fun invoke(param: None) {
        model.syncComment()
    }

}
