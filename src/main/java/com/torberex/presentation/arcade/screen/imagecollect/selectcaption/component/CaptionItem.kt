/*
 * Shows one caption choice as a full-width row: a tap anywhere on the row, with no ripple, reports
 * the item's id through onChangeSelectedItem, and CategoryInfo draws the item's content and gets
 * the same callback.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component.CategoryInfo
import com.torberex.presentation.common.model.CategoryItemUiModel

@Composable
fun CaptionItem(
    modifier: Modifier = Modifier,
    item: CategoryItemUiModel,
    onChangeSelectedItem: (Int) -> Unit = {}
) {
    Row(
        // Click without ripple indication
        modifier = modifier.composed {
            // composed lets remember run in composition, so the same interaction source is kept
            // across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Only the id is passed up, so the caller must look the item up by id.
                onChangeSelectedItem(item.id)
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes the content fill the row's remaining width.
        CategoryInfo(
            modifier = Modifier.weight(1f),
            item = item,
            onChangeSelectedItem = onChangeSelectedItem
        )
    }
}

@ThemePreview
@Composable
private fun CaptionItemPreview() {
    // The preview draws only the theme, with no row inside it.
    TorberexTheme {
    }
}
