/*
 * Turns a caption click into a no-argument callback that hands the stored media's URI, as a
 * string, to the handler.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailAddCaptionClick(
    private val onClickAddCaption: (url: String) -> Unit,
    private val selectedImagePath: MediaInfo
) : () -> Unit {

    override fun invoke() = onClickAddCaption(selectedImagePath.uri.toString())
}
