/*
 * Renders one home-screen navigation card whose whole surface forwards taps to the caller's
 * onUiAction lambda, plus a themed preview of that card.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.translate.R

/**
 * Rounded, clickable card on the translate home screen showing an image
 * next to a bold title and a secondary description.
 */
@Composable
fun HomeNavigateItem(
    modifier: Modifier = Modifier,
    imageId: Int,
    title: String,
    description: String,
    onUiAction: () -> Unit = {},
) {
    // Modifier order matters here: the rounded background is drawn first, then clip and clickable
    // follow, so the click ripple stays inside the 12dp corners instead of filling the rectangular
    // bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.defaultBase, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onUiAction() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size is applied before padding, so the white tile with 15dp corners is 48dp and the
            // image gets 48 - 2×12 = 24dp inside it; every card uses the same fixed
            // contentDescription whatever its title.
            Image(
                painter = painterResource(id = imageId),
                contentDescription = "benefit image",
                modifier = Modifier
                    .background(TorberexTheme.colors.system.white, RoundedCornerShape(15.dp))
                    .size(48.dp)
                    .padding(12.dp)
            )
            // Fixed 16dp horizontal gap between the image tile and the text column.
            Spacer(modifier = Modifier.size(16.dp))
            Column {
                // The 2dp bottom padding is the only spacing between the title and the
                // description.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font16
                )
                Text(
                    text = description,
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font14
                )
            }
        }
    }
}

/**
 * Renders inside TorberexTheme because the card reads its colors and typography from that theme;
 * onUiAction is left at its no-op default.
 */
@Preview(showBackground = true)
@Composable
fun HomeItemPreview() {
    TorberexTheme {
        HomeNavigateItem(
            imageId = R.drawable.ic_translate,
            title = "50 Free Points",
            description = "First $5 bonus on Sign Up"
        )
    }
}
