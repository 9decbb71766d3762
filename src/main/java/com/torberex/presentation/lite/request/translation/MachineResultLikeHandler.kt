/*
 * Sends the fragment a MachineTranslateLikeClicked intent; that intent carries no item, so every
 * result passed in yields the same intent.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.MachineTranslateResultUiModel

internal class MachineResultLikeHandler(
    private val fragment: ReqTranslationDetailFragment
) : (MachineTranslateResultUiModel) -> Unit {
    override fun invoke(item: MachineTranslateResultUiModel) {
        fragment.setIntent(ReqTranslationDetailIntent.MachineTranslateLikeClicked)
    }
}
