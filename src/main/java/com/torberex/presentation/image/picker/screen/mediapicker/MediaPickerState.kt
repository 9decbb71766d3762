/*
 * Screen state of the media picker: either loading, or loaded with the album list, the current
 * album, the chosen media and the selection cap.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.image.picker.model.Album

sealed interface MediaPickerState : ViewState {
    data object Loading : MediaPickerState
    data class Success(
        val mediaAlbums: List<Album> = emptyList(),
        val selectedMediaAlbum: Album,
        val selectedMediaPaths: List<MediaInfo>,
        val maxCount: Int
    ) : MediaPickerState
}
