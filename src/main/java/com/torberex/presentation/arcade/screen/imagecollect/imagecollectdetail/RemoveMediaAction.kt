/*
 * Function object that takes a media item and dispatches a remove-media intent carrying it to the
 * view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import com.torberex.presentation.common.model.MediaInfo

class RemoveMediaAction(
    private val viewModel: ImageCollectDetailViewModel
) : (MediaInfo) -> Unit {
    override fun invoke(media: MediaInfo) {
        viewModel.dispatch(ImageCollectDetailIntent.OnRemoveMedia(media))
    }
}
