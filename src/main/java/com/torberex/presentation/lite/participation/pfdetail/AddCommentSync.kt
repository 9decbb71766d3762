/*
 * Suspend callback that ignores its None input and calls syncComment on the view model.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.model.None

internal class AddCommentSync(
    private val model: PartProofreadDetailViewModel
) : suspend (None) -> Unit {
    override suspend fun invoke(value: None) {
        model.syncComment()
    }
}
