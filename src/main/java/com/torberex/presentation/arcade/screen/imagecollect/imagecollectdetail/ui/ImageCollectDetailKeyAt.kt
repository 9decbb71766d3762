/*
 * Adapts an (index, item) key function to index-only lookups, fetching each item from the held
 * list by position.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailKeyAt(
    private val key: (Int, MediaInfo) -> Any,
    private val items: List<MediaInfo>,
) : (Int) -> Any {

    override fun invoke(index: Int) = key(index, items[index])
}
