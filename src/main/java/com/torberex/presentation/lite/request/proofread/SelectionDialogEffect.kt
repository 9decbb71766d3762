/*
 * Builds the effect that opens a selection dialog, pairing the id of the loaded detail with the id
 * of the chosen proofread result.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.lite.UserProofreadResultUiModel

class SelectionDialogEffect(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val item: UserProofreadResultUiModel
) : () -> ReqProofreadDetailEffect {

    override fun invoke(): ReqProofreadDetailEffect {
        return ReqProofreadDetailEffect.ShowSelectionDialog(loaded.detail.id, item.id)
    }
}
