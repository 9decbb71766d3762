/*
 * Renders one category as a row of two single-line texts stacked in a column, the primary label
 * above a smaller secondary one. Tapping anywhere in the row reports the item's id through the
 * row's noRippleClickable modifier. Only the top text's weight varies, chosen by isTrTextBold.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * onChangeSelectedItem defaults to an empty lambda, so a row given no handler still accepts taps
 * but does nothing.
 */
@Composable
fun CategoryInfo(
    modifier: Modifier = Modifier,
    item: CategoryItemUiModel,
    isTrTextBold: Boolean = false,
    onChangeSelectedItem: (Int) -> Unit = {}
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .noRippleClickable {
                // Only the id is passed, so the caller must match the selection against its own
                // list by id.
                onChangeSelectedItem(item.id)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column the row's remaining width, which bounds both texts so
        // maxLines = 1 with Ellipsis truncates instead of overflowing.
        Column(modifier = Modifier.weight(1f)) {
            // Both style branches use font16, so toggling isTrTextBold changes only the weight.
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = item.trText,
                color = TorberexTheme.colors.label.onBgPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (isTrTextBold) TorberexTheme.typos.bold.font16 else TorberexTheme.typos.regular.font16
            )
            Text(
                text = item.localText,
                color = TorberexTheme.colors.label.onBgSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font12
            )
        }
    }
}

@ThemePreview
@Composable
private fun CategoryInfoPreview() {
    TorberexTheme {
    }
}
