/*
 * Renders one translation entry as a card: an author header with a round avatar, name and
 * formatted creation date, then the translation text, then a footer with like and report buttons.
 * The item keeps no state of its own. Taps are passed out through the two callbacks, which do
 * nothing by default, so counts change only when the caller supplies new data. The preview wraps a
 * supplied content lambda in the app theme.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.common_compose.component.LikeButton
import com.torberex.presentation.common_compose.component.ReportButton
import com.torberex.presentation.store.model.CutTranslation

@Composable
fun TranslationItem(
    modifier: Modifier = Modifier,
    translation: CutTranslation,
    onLikeClick: () -> Unit = {},
    onReportClick: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so any size or placement it sets applies
    // outside the theme background and the 16 dp inner padding.
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.background.defaultBase)
            .padding(
                all = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Clipping happens before sizing to 48 dp. Crop fills that square, so non-square
            // photos are trimmed rather than letterboxed. With a null content description, screen
            // readers skip the avatar.
            AsyncImage(
                model = translation.user.photoUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = translation.user.userName,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font14
                )
                Spacer(Modifier.size(4.dp))
                // createDate is unwrapped through its value property and passed to DateUtils with
                // the YMD_PERIOD pattern.
                Text(
                    text = DateUtils.format(
                        translation.createDate.value,
                        DateUtils.DatePattern.YMD_PERIOD
                    ),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font14
                )
            }
        }
        Text(
            text = translation.content,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The counts are shown with plain toString, so a count of 1200 appears as 1200, not
            // abbreviated.
            LikeButton(
                text = translation.likes.toString(),
                onClick = onLikeClick
            )
            // The weighted spacer takes all leftover width in the full-width row, which pushes the
            // report button to the right edge.
            Spacer(Modifier.weight(1f))
            // The report button appears only for other users' translations. On the user's own
            // entry, the row holds just the like button.
            if (!translation.isMe) {
                ReportButton(
                    text = translation.reportCount.toString(),
                    onClick = onReportClick
                )
            }

        }
    }
}

@ThemePreview
@Composable
private fun TranslationItemPreview() {
    TorberexTheme(content = TranslationItemLambda1)
}
