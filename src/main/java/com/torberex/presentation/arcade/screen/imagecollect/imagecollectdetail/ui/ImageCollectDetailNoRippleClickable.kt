/*
 * Builds a clickable Modifier with no ripple or other indication, whose click passes the selected
 * media's URI string to the caption handler.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailNoRippleClickable(
    private val onClickAddCaption: (url: String) -> Unit,
    private val selectedImagePath: MediaInfo
) {

    @Composable operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recompositions of this call site.
        val interactionSource = remember { MutableInteractionSource() }

        // A null indication is what suppresses the visual click feedback.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ImageCollectDetailAddCaptionClick(onClickAddCaption, selectedImagePath)
        )
    }
}
