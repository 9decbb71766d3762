package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailTypeAt(
    private val items: List<MediaInfo>
) : (Int) -> Any? {

    // The item is read but no content type is given.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items.
        items[index]
        return null
    }
}
