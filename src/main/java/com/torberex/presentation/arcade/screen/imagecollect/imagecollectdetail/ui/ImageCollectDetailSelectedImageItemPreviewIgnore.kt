/*
 * Accepts a media item and does nothing, giving previews an inert remove handler.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal object ImageCollectDetailSelectedImageItemPreviewIgnore : (MediaInfo) -> Unit {

    override fun invoke(media: MediaInfo) = Unit
}
