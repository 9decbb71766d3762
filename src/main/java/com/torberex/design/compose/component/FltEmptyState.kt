/*
 * Lays out a decorative image and up to two centred text lines in a column whose own size comes
 * from the caller's modifier.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The design system's empty or error state: an image over a title and an optional subtitle,
 * centred in the space it is given.
 */
@Composable
fun FltEmptyState(
    image: Painter,
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String = "",
) {
    // The side padding is added after the caller's modifier, so it sits inside any size the caller
    // sets; vertical centring only shows when that modifier gives the column more height than its
    // children need, as fillMaxSize would.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // There is no content description because the image is decorative and the title carries
        // the meaning.
        Image(painter = image, contentDescription = null, modifier = Modifier.size(100.dp))
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18,
            color = TorberexTheme.colors.label.onBgPrimary,
        )
        // An empty subtitle drops the whole Text, so no 8 dp gap is left under the title.
        if (subTitle.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = subTitle,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgSecondary,
            )
        }
    }
}
