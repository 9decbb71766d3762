/*
 * Fills a lazy grid with one preview cell per selected media item, in list order.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailSelectedImageItemPreviewGrid(
    private val selectedImagePaths: List<MediaInfo>
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) = with(scope) {
        selectedImagePaths.forEach {
            // No key is given, so Compose tracks these cells by position.
            item { ImageCollectDetailSelectedImageItemPreviewCell(it)(this) }
        }
    }
}
