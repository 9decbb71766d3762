/*
 * Draws a full-width, rounded, themed warning banner that shows a caution icon beside a message
 * supplied by the caller, with a themed preview below.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

@Composable
fun RequestWarningSection(
    modifier: Modifier = Modifier,
    warningText: String
) {
    // The background comes before the padding, so the 8dp rounded fill also covers the 16dp inset
    // around the content; swapping the two would shrink the fill to the icon and text only.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.label.onBgPrimary, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it, and the 16dp
        // resource is drawn at 24dp.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_caution_16dp),
            contentDescription = "icon warning",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // Filling the width left after the icon and the 16dp start gap lets long messages wrap
        // there.
        Text(
            text = warningText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            color = TorberexTheme.colors.label.onTintPrimary,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

@ThemePreview
@Composable
private fun RequestWarningSectionPreview() {
    TorberexTheme {
        // The banner sits inside TorberexTheme, which supplies the colours and type styles it
        // reads.
        RequestWarningSection(warningText = "Stay on this page, you will be notified")
    }
}
