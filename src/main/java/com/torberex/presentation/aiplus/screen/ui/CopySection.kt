/*
 * Draws a full-width row holding one centred, circle-outlined copy icon button that reports taps
 * through a callback, plus a themed preview of it.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon50
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space24
import com.torberex.design.resource.R

/**
 * The caller's modifier styles only the outer Box, and with the default no-op onCopyClick a tap
 * does nothing.
 */
@Composable
fun CopySection(
    modifier: Modifier = Modifier,
    onCopyClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = space24),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before border in this chain, so the 16dp vertical gap sits outside the
        // circular outline, whose size comes from the icon50 step after it.
        IconButton(
            onClick = { onCopyClick() },
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
                .padding(vertical = space16)
                .border(
                    width = 1.dp,
                    color = TorberexTheme.colors.separator,
                    shape = CircleShape
                )
                .size(icon50)
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of the content colour
            // that Icon would otherwise tint it with.
            Icon(
                painter = painterResource(id = R.drawable.ic_copy_24dp),
                contentDescription = "copy icon",
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
fun CopySectionPreview() {
    // The theme wrapper is needed because CopySection reads TorberexTheme.colors.separator for its
    // outline.
    TorberexTheme {
        CopySection()
    }
}
