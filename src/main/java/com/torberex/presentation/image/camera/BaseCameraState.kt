/*
 * Holds the camera screen's UI state: whether a capture is in progress and whether flash is on.
 */
package com.torberex.presentation.image.camera

import com.torberex.core.mvi.ViewState

data class BaseCameraState(
    val isLoading: Boolean = false,
    val isFlashOn: Boolean = false,
) : ViewState
