/*
 * Suspend callback that reloads the currently loaded request by its id and then queues the
 * re-request toast text.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.None

internal class ReRequestAction(private val model: ReqProofreadDetailViewModel, private val loaded: ReqProofreadDetailState.Loaded) : suspend (None) -> Unit {
    override suspend fun invoke(param: None) {
        model.load(loaded.detail.id)
        model.setToastEffect(ReRequestToastMessage)
    }
}
