/*
 * Draws a small "new" badge: a drawable icon centered in a box at least 18 dp square; a preview
 * renders it inside the app theme.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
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
fun NewBadge(
    modifier: Modifier = Modifier
) {
    // sizeIn sets only a minimum, so a larger caller modifier or icon can still grow the box.
    Box(
        modifier = modifier.sizeIn(minWidth = 18.dp, minHeight = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of the content tint, and the
        // null description marks the icon as decorative.
        Icon(painter = painterResource(id = R.drawable.ic_new), contentDescription = null, tint = Color.Unspecified)
    }
}

@ThemePreview
@Composable
fun NewBadgePreview() {
    TorberexTheme {
        NewBadge()
    }
}
