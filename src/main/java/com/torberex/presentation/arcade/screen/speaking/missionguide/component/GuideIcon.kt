/*
 * Draws a guide item's icon at 24 dp in its own colours, with the item's heading centred in bold
 * 16 type below it. The two are emitted as siblings, so the caller's layout stacks them, and the
 * modifier reaches only the icon.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The numbered icon of one guide item, with the item's heading below it.
 */
@Composable
fun GuideIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String,
) {
    // Tint Unspecified keeps the drawable's own colours, and a null description keeps the icon out
    // of accessibility.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = Color.Unspecified
    )
    // The heading gets a fresh Modifier, so the caller's size or placement never applies to it.
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font16
    )
}
