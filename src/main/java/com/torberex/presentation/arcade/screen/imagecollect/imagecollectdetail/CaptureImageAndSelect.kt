/*
 * Builds the media info for a camera capture from the one held in state and hands it to the view
 * model as a selection.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.content.Context

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.util.MediaFileUtil

suspend fun captureImageAndSelect(
    context: Context,
    viewModel: ImageCollectDetailViewModel,
    takeMediaInfo: MutableState<MediaInfo>
) {
    val mediaInfos = MediaFileUtil.createMediaInfoForCaptureImage(
        context,
        takeMediaInfo.value
    )

    // The selection intent takes a list, so the single captured item is wrapped in a one-element
    // list.
    viewModel.dispatch(ImageCollectDetailIntent.OnSelectedMedias(listOf(mediaInfos)))
}
