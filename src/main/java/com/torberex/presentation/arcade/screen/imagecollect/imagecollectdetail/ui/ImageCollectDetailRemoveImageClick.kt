/*
 * Wraps a remove-image handler as a function object that passes each media item straight through
 * unchanged.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailRemoveImageClick(
    private val onClickRemoveImage: (MediaInfo) -> Unit,
) : (MediaInfo) -> Unit {

    override fun invoke(media: MediaInfo) = onClickRemoveImage(media)
}
