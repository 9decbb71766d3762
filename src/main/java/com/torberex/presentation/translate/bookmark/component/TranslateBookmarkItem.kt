/*
 * Renders one bookmarked translation as a row, with the source text and its translation stacked on
 * the left and a filled star on the right. Tapping the text area sends OnClickItem and tapping the
 * star sends OnDeleteItem, both carrying the same item through onUiAction, so the caller decides
 * what each tap does. The composable holds no state of its own, and the preview feeds it a sample
 * model.
 */
package com.torberex.presentation.translate.bookmark.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.model.TranslateBookmarkUiModel
import com.torberex.presentation.translate.bookmark.TranslationBookmarkIntent

@Composable
fun TranslateBookmarkItem(
    modifier: Modifier = Modifier,
    item: TranslateBookmarkUiModel,
    onUiAction: (TranslationBookmarkIntent) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the icon button leaves. Long text is then
        // ellipsized instead of pushing the star off screen. Because clickable sits only on this
        // column, tapping the star does not also send OnClickItem.
        Column(
            Modifier
                .weight(1f)
                .clickable {
                    onUiAction.invoke(TranslationBookmarkIntent.OnClickItem(item))
                }
        ) {
            // With one line and an ellipsis for each text, every row keeps the same height
            // whatever the text length.
            Text(
                text = item.content,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = item.translation,
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The star acts as the remove-bookmark control, and it sends the whole item rather than an
        // id.
        IconButton(
            onClick = {
                onUiAction.invoke(TranslationBookmarkIntent.OnDeleteItem(item))
            }
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // current content color.
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_star_fill_24dp),
                contentDescription = "bookmark icon",
                tint = Color.Unspecified
            )
        }
    }
}

@ThemePreview
@Composable
private fun TranslateBookmarkItemPreview() {
    TorberexTheme {
        // Of the model, only content and translation are read, so the other fields here do not
        // change what is drawn.
        TranslateBookmarkItem(
            modifier = Modifier.padding(16.dp),
            item = TranslateBookmarkUiModel(
                key = "",
                fromLangId = -1,
                toLangId = -1,
                content = "content",
                translation = "translation",
                isBookmarked = true
            )
        )
    }
}
