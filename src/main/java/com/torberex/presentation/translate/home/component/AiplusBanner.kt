/*
 * Draws a one-row banner from caller-supplied flags, holding no state of its own. It shows an
 * optional star icon that switches between filled and outline variants based on expiry, then a
 * title graphic, then an optional info icon. Taps on the info icon are passed back through a
 * callback.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.grey30
import com.torberex.design.resource.R
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun AiplusBanner(
    modifier: Modifier = Modifier,
    isAiplusIconVisible: Boolean = true,
    isAiplusExpired: Boolean = false,
    isTooltipVisible: Boolean = false,
    onClickTooltip: () -> Unit = { },
) {
    // Children are centered vertically, so the 16dp star, the title graphic and the 32dp info icon
    // share one midline.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isAiplusIconVisible) {
            // The filled star shows while not expired and the outline star once expired.
            // Color.Unspecified keeps the drawable's own colors.
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isAiplusExpired.not()) R.drawable.ic_aiplus_star_filled
                    else R.drawable.ic_aiplus_star
                ),
                contentDescription = "aiplus_icon",
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
            // The spacer is inside the same branch as the star, so hiding the star leaves the
            // title flush at the start.
            Spacer(Modifier.size(8.dp))
        }
        Icon(
            painter = painterResource(R.drawable.ic_aiplus_title),
            contentDescription = "aiplus_title",
            tint = Color.Unspecified
        )
        if (isTooltipVisible) {
            // Padding comes after clickable, so the whole 32dp square takes taps while the glyph
            // draws in the inner 16dp (32 minus 8 on each side).
            Icon(
                painter = painterResource(R.drawable.ic_info_filled),
                contentDescription = "aiplus_caution",
                modifier = Modifier
                    .size(32.dp)
                    .noRippleClickable(onClickTooltip)
                    .padding(8.dp),
                tint = grey30
            )
        }
    }
}

@ThemePreview
@Composable
private fun AiplusBannerPreview() {
    TorberexTheme {
        // All defaults apply here: a filled star and no info icon.
        AiplusBanner()
    }
}
