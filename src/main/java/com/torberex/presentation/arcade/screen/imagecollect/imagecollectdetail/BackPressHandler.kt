/*
 * No-argument back-press callback that hands the current screen state, the pop-back callback and a
 * fresh BackCancelUploadAction to imageCollectBackHandler.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torberex.presentation.common.model.DialogEvent

internal class BackPressHandler(
    private val onNavPopback: () -> Unit,
    private val uiState: State<ImageCollectDetailState>,
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        // uiState.value is read on each press rather than at construction, so the latest state is
        // passed.
        imageCollectBackHandler(
            uiState.value,
            onNavPopback,
            BackCancelUploadAction(dialogEvent)
        )
    }
}
