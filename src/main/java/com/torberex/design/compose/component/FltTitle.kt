/*
 * Draws one padded row holding an optional drawable and a single bold text.
 */
package com.torberex.design.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

/**
 * A card or section title: an optional image of [iconSize] before the bold [text].
 */
@Composable
fun FltTitle(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconLeft: Int? = null,
    iconSize: Dp = 24.dp,
) {
    // fillMaxWidth comes before padding, so the row spans the width it is given and keeps 20 dp on
    // every side inside it, after whatever the caller's modifier sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the text starts right at the padding edge.
        if (iconLeft != null) {
            // The 8 dp end padding comes before size, so it lies outside the icon: at the default
            // 24 dp, the icon takes 32 dp of the row.
            Image(
                painter = painterResource(id = iconLeft),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(iconSize)
            )
        }
        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )
    }
}
