/*
 * User actions the media picker screen accepts: permission granted, selection finished, a media
 * item tapped and an album changed; the last two carry their payload as single-field value
 * classes.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.image.picker.model.Album

sealed interface MediaPickerIntent : ViewIntent {
    data object OnGrantPermission : MediaPickerIntent
    data object OnFinishMediaSelected : MediaPickerIntent
    @JvmInline
    value class OnSelectedMediaItem(val mediaInfo: MediaInfo) : MediaPickerIntent
    @JvmInline
    value class OnChangeMediaAlbum(val album: Album) : MediaPickerIntent
}
