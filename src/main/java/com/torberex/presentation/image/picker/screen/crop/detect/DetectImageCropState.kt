/*
 * Screen state is one detect phase plus a hint flag, and every UI flag is computed from them. The
 * defaults, Idle with the hint hidden, mean loading with nothing else shown.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import com.torberex.core.mvi.ViewState

data class DetectImageCropState(
    val detectState: DetectState = DetectState.Idle,
    val visibleHint: Boolean = false,
) : ViewState {
    val enableCropButton: Boolean get() = detectState is DetectState.Detect
    val visibleCropResultView: Boolean
        get() = detectState is DetectState.Crop || detectState is DetectState.Loading
    val isLoading: Boolean get() = detectState is DetectState.Idle || detectState is DetectState.Loading
    val visibleHintLayout: Boolean get() = visibleHint && detectState is DetectState.Detect
}
