/*
 * Effect type the media picker screen emits to navigate onward, carrying the chosen media list and
 * the no-text flag.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.MediaInfo

sealed interface MediaPickerEffect : ViewEffect {
    data class NavigateToImageCollectDetail(val mediaPaths: List<MediaInfo>, val isCollectWithNoText: Boolean) : MediaPickerEffect
}
