/*
 * Draws a pill-shaped, clickable card holding one centered line of text. Its fill and border
 * colors switch with isSelected. The caller holds the selection state and passes it in, while
 * onClick only reports taps.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun UserActionItem(
    modifier: Modifier = Modifier,
    message: String,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The value 100 is a percent, so the corners round fully into a pill. The same shape goes to
    // clip and to the card, so the click ripple stays inside the border.
    val shape = RoundedCornerShape(100)

    Card(
        modifier = modifier
            .clip(shape)
            .clickable { onClick() },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) {
                TorberexTheme.colors.overlay.thinBlue
            } else {
                // With a transparent fill, an unselected item shows only its grey border.
                Color.Transparent
            }
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) {
                TorberexTheme.colors.system.blue
            } else {
                TorberexTheme.colors.system.grey4
            }
        )
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            text = message,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

@Composable
fun UserActionItemPreview() {
    // LangSet is filled first so that the get call below finds the key.
    LangSet.set(mapOf("ac_sttqc_intro_help" to "도와주기 🎧"))
    TorberexTheme {
        UserActionItem(message = LangSet.get("ac_sttqc_intro_help"), isSelected = true)
    }
}
