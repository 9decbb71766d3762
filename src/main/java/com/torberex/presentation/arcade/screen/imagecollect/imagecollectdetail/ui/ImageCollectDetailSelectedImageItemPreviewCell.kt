/*
 * Renders one preview cell of a selected image inside a lazy grid item scope, using fixed sample
 * values.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailSelectedImageItemPreviewCell(
    private val info: MediaInfo
) {

    @Composable operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        // The media is copied with a fixed caption so the cell shows caption text, and remove
        // clicks go to a handler that does nothing.
        ImageCollectDetailSelectedImageItem(
            selectedImagePath = info.copy(imageCaption = "caption"),
            isCollectWithNoText = false,
            borderColor = TorberexTheme.colors.system.grey3,
            isTermsAgree = false,
            onClickRemoveImage = ImageCollectDetailSelectedImageItemPreviewIgnore
        )
    }
}
