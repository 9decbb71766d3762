/*
 * Suspend callback that ignores its argument and reloads the request whose id was captured at
 * construction.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.None

internal class SelectProofreadAction(private val model: ReqProofreadDetailViewModel, private val requestId: Long) : suspend (None) -> Unit {
    override suspend fun invoke(param: None) {
        model.load(requestId)
    }
}
