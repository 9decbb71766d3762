/*
 * Holds one composable lambda that renders EditCaption with an empty caption, so it shows the hint
 * text in the tertiary color.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsEditCaptionKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        EditCaption(Modifier.fillMaxWidth().padding(16.dp), "")
    }
}
