/*
 * Draws a product header card: a 100dp rounded thumbnail, the product name in bold, and an
 * optional trailing arrow, laid out in one row inside a Surface with a 1dp shadow. The image
 * loading and placeholder handling come from StoreThumbnail, and this composable only sizes it and
 * passes the name as its content description.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

@Composable
fun ProductInfo(
    thumbnail: String,
    name: String,
    modifier: Modifier = Modifier,
    showNextIcon: Boolean = false,
) {
    // The grouped background color is set on the Surface modifier and again on the Row, so the
    // padded content area shows that color in place of whatever color the Surface paints itself.
    Surface(
        modifier = modifier.background(TorberexTheme.colors.background.groupedUpperBase),
        shadowElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StoreThumbnail(
                url = thumbnail,
                contentDescription = name,
                modifier = Modifier.size(100.dp),
            )

            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the name all width left after the fixed thumbnail, spacers and
            // optional icon, so a long name wraps instead of pushing the arrow off the row.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font16,
            )

            // This spacer stays even when the icon is hidden, so the name always ends 16dp before
            // the row's 16dp end padding.
            Spacer(Modifier.width(16.dp))

            if (showNextIcon) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it, and a
                // null description marks the arrow as decorative.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_22dp),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
@ThemePreview
private fun ProductInfoPreview() {
    TorberexTheme {

    }
}
