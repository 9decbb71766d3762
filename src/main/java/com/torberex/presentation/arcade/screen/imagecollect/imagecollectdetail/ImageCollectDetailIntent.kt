/*
 * Lists every user action the image-collect detail screen can send as MVI view intents: actions
 * without data are singleton objects, and actions carrying one value are inline value classes.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.ImageCaptionInfo
import com.torberex.presentation.common.model.MediaInfo

sealed interface ImageCollectDetailIntent : ViewIntent {

    data object OnRefresh : ImageCollectDetailIntent

    data object OnClickMediaPicker : ImageCollectDetailIntent

    /**
     * Carries the whole picked batch in one intent; nothing here checks the list, so it may be
     * empty.
     */
    @JvmInline
    value class OnSelectedMedias(val medias: List<MediaInfo>) : ImageCollectDetailIntent

    @JvmInline
    value class OnRemoveMedia(val media: MediaInfo) : ImageCollectDetailIntent

    @JvmInline
    value class OnClickAddCaption(val imageUrl: String) : ImageCollectDetailIntent

    @JvmInline
    value class OnChangeCaption(val imageCaptionInfo: ImageCaptionInfo) : ImageCollectDetailIntent

    data object OnClickImageCollectGuide : ImageCollectDetailIntent

    data object OnClickImageCollectSubmit : ImageCollectDetailIntent
}
