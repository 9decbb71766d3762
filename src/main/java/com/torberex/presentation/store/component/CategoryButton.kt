/*
 * Draws a bordered, clickable row with a title that fills the free width and a trailing dropdown
 * icon. A size value, L or S, picks the outer padding, the gap after the title and the text style
 * in separate when blocks, so a size change must be made in each of them. The caller's modifier
 * comes first in the chain, ahead of the border, background, click handling and padding. A themed
 * preview renders the small size.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
fun CategoryButton(
    title: String,
    modifier: Modifier = Modifier,
    size: CategoryButtonSize = CategoryButtonSize.L,
    onClick: () -> Unit = {}
) {
    // Padding comes after clickable in the chain, so the tap area covers the padded box and not
    // just the text and icon.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey3,
                shape = RoundedCornerShape(4.dp)
            )
            .background(TorberexTheme.colors.background.defaultBase)
            .clickable {
                onClick()
            }
            .padding(
                horizontal = when (size) {
                    CategoryButtonSize.L -> 16.dp
                    CategoryButtonSize.S -> 12.dp
                },
                vertical = when (size) {
                    CategoryButtonSize.L -> 16.dp
                    CategoryButtonSize.S -> 8.dp
                },
            )
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = when (size) {
                        CategoryButtonSize.L -> 16.dp
                        CategoryButtonSize.S -> 12.dp
                    },
                ),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = when (size) {
                CategoryButtonSize.L -> TorberexTheme.typos.regular.font16
                CategoryButtonSize.S -> TorberexTheme.typos.regular.font14
            }
        )
        // An unspecified tint keeps the drawable's own colors instead of recoloring it.
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown_tertiary),
            contentDescription = title,
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun CategoryButtonPreview() {
    TorberexTheme {
        // The empty trailing lambda is the onClick handler.
        CategoryButton(title = "글로벌 마켓", size = CategoryButtonSize.S) {

        }
    }
}
