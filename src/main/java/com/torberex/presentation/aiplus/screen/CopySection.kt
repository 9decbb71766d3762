/*
 * Draws a full-width row with one centered, round, outlined copy button that reports taps through
 * a callback, plus a preview entry that renders it with a no-op action.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon50
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space24

/**
 * The caller owns what copying means; the given modifier goes only on the outer row, so caller
 * sizing or spacing changes the row, not the circle.
 */
@Composable
fun CopySection(
    onCopyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = space24),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order sets the layout: the 16dp padding comes before the border, so it sits
        // outside the circle, giving 24 + 16 = 40dp above and below; size(icon50) then fixes the
        // bordered circle.
        IconButton(
            onClick = onCopyClick,
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
                .padding(vertical = space16)
                .border(
                    width = 1.dp,
                    color = TorberexTheme.colors.separator,
                    shape = CircleShape
                )
                .size(icon50),
            content = {
                Icon(
                    imageVector = Icons.Outlined.ContentCopy,
                    contentDescription = "Copy Icon"
                )
            }
        )
    }
}

/**
 * Passes an empty callback, so taps here do nothing.
 */
@Composable
fun CopySectionPreview() {
    CopySection(
        onCopyClick = {}
    )
}
