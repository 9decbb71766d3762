/*
 * Supplies an item key that ignores the index and returns the media item itself.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal object ImageCollectDetailItemKey : (Int, MediaInfo) -> Any {

    override fun invoke(index: Int, item: MediaInfo) = item
}
