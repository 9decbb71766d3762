/*
 * Draws a full-width, large filled button pinned to the bottom center of its enclosing Box, with
 * its label in the theme's regular 16 font, plus a themed preview.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

@Composable
fun BoxScope.BottomButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // The caller's modifier comes first in the chain, before align, fillMaxWidth and the 16dp
    // padding. align comes from BoxScope, so this only compiles inside a Box.
    FltFilledButton(
        onClick = onClick,
        size = ButtonSize.L,
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(16.dp),
        enabled = enabled
    ) {
        Text(
            text = text,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@ThemePreview
@Composable
fun BottomButtonPreview() {
    // The preview needs a Box because BottomButton is a BoxScope extension.
    Box(modifier = Modifier.padding(space16)) {
        BottomButton(
            text = "BottomButton"
        )
    }
}
