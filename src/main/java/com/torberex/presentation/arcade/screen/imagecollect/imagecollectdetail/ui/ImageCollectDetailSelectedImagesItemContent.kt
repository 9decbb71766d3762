/*
 * Renders one cell of a lazy grid of selected media items. It looks the item up by index in the
 * list given at construction. It then passes that item, the shared no-text flag, a theme border
 * colour and the two click callbacks on to ImageCollectDetailSelectedImageItem.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailSelectedImagesItemContent(
    private val items: List<MediaInfo>,
    private val isCollectWithNoText: Boolean,
    private val onClickRemoveImage: (MediaInfo) -> Unit,
    private val onClickAddCaption: (MediaInfo) -> Unit,
) {

    @Composable
    fun LazyGridItemScope.render(index: Int) {
        // index must lie within items, or this lookup throws IndexOutOfBoundsException.
        val item = items[index]

        // animateItemPlacement is reachable because render extends LazyGridItemScope, and it
        // animates a cell's move over 500 ms when items reorder. The remove lambda is keyed only
        // on its callback and forwards its argument. The caption lambda is also keyed on item, so
        // it is rebuilt to bind the current item.
        ImageCollectDetailSelectedImageItem(
            modifier = Modifier.animateItemPlacement(
                animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
            ),
            selectedImagePath = item,
            isCollectWithNoText = isCollectWithNoText,
            borderColor = TorberexTheme.colors.system.grey3,
            isTermsAgree = item.isTermsAgree,
            onClickRemoveImage = remember(onClickRemoveImage) { { onClickRemoveImage(it) } },
            onClickAddCaption = remember(onClickAddCaption, item) { { onClickAddCaption(item) } },
        )
    }
}
